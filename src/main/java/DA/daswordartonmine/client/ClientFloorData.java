/*
 * Holds the floor label for the map screen; an empty label means none is set.
 */
package DA.daswordartonmine.client;

public class ClientFloorData {
    public static String label = "";
}
