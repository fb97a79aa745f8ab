/*
 * Shared static client state: the pending-duel flag, the challenger's name and the level.
 */
package DA.daswordartonmine.client;

public class ClientSaoData {
    public static boolean duelRequestPending;
    public static String duelChallengerName = "";
    public static int level = 1;
}
