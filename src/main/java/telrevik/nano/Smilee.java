package telrevik.nano;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

// Head-on targeting with learning, random orbital movement
public class Smilee extends AdvancedRobot {
    // length of the target enemy predicting wave's radius w.r.t. time
    double BULLET_ENERGY = 1, BULLET_SPEED = 20 - 3 * BULLET_ENERGY;
    double enemyBearing, enemyDistance;
    double enemyWaveTime, enemyOffset, enemyWaveBearing; // the details of the last shot on enemy
    int direction = 300;

    public void run()
    {
        setTurnRadarRight(Double.POSITIVE_INFINITY);
        while(true) {
            setTurnRight(Utils.normalRelativeAngleDegrees(enemyBearing - getHeading() + 90));   // move orthogonally to the enemy
            setTurnGunRight(Utils.normalRelativeAngleDegrees(enemyBearing - getGunHeading() + enemyOffset));    // aim at the enemy plus the learned offset
            setFire(BULLET_ENERGY);
         // note the enemy's dodging of the last shot to use the knowledge in future
            if(enemyWaveTime <= getTime()) { // the last wave has reached the enemy
                // The angle the enemy moved during the last wave becomes the gun offset.
                enemyOffset = enemyBearing - enemyWaveBearing;
                // With energy 1 the bullet speed is 17, so an enemy 340 away gives a wave lasting
                // 20 ticks.
                enemyWaveTime = getTime() + enemyDistance / BULLET_SPEED;
                enemyWaveBearing = enemyBearing;
            }
            setAhead(direction * Math.random());  // move a random distance
            if(Math.random() > 0.8) direction *= -1; // occasionally change direction
            execute();
        }
    }

    public void onScannedRobot(ScannedRobotEvent e) {
        // Each scan reverses the remaining infinite radar turn, so the radar sweeps back and forth
        // across the enemy and stays locked.
        setTurnRadarLeftRadians(getRadarTurnRemainingRadians());
        enemyBearing = e.getBearing() + getHeading();   // set up enemy-dependent parameters
        enemyDistance = e.getDistance();
    }
}
