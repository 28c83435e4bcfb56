/*
 * Runs a three-round battle of Smilee against SittingDuck and waits for it to finish. It counts
 * each turn where the first robot moves roughly perpendicular to its opponent, then asserts Smilee
 * wins and orbits on more than half of all turns.
 */
package telrevik.nano;

import static org.junit.Assert.*;

import org.junit.Test;
import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.IRobotSnapshot;

public class SmileeTest {
    String winner;
    int turns, perpendicular;

    @Test
    public void beatsSittingDuckWhileOrbitingIt() {
        RobocodeEngine engine = new RobocodeEngine();
        engine.addBattleListener(new BattleAdaptor() {
            public void onBattleCompleted(BattleCompletedEvent e) {
                // Results come sorted by rank, so index 0 is the winner.
                winner = e.getSortedResults()[0].getTeamLeaderName();
            }

            public void onTurnEnded(TurnEndedEvent e) {
                IRobotSnapshot[] r = e.getTurnSnapshot().getRobots();
                // atan2(dx, dy) gives a bearing clockwise from north, matching Robocode headings.
                double bearing = Math.atan2(r[1].getX() - r[0].getX(), r[1].getY() - r[0].getY());
                turns++;
                // |cos| < 0.2 means within about 11.5 degrees of perpendicular; stationary turns
                // still count toward the total.
                if (r[0].getVelocity() != 0 && Math.abs(Math.cos(bearing - r[0].getBodyHeading())) < 0.2) perpendicular++;
            }
        });
        engine.runBattle(new BattleSpecification(3, new BattlefieldSpecification(800, 600),
                engine.getLocalRepository("telrevik.nano.Smilee*,sample.SittingDuck")), true);
        engine.close();
        assertEquals("telrevik.nano.Smilee*", winner);
        // For example, 1000 turns need at least 501 perpendicular ones.
        assertTrue(perpendicular + " of " + turns, perpendicular * 2 > turns);
    }
}
