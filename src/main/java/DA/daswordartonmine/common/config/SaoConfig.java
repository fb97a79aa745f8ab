/*
 * Builds the common Forge config spec that holds the duel settings. Code reads them through the
 * static ConfigValue fields once the mod constructor has registered SPEC.
 */
package DA.daswordartonmine.common.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class SaoConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.ConfigValue<Boolean> ENABLE_DUEL_SYSTEM = BUILDER.define("enableDuelSystem", true);
    public static final ForgeConfigSpec.ConfigValue<Integer> DUEL_MAX_DISTANCE = BUILDER.defineInRange("duelMaxDistance", 32, 1, 256);
    /**
     * Timeout in seconds, from 1 to 600. The tests expect the default of 30 to lapse after 600
     * ticks, at 20 ticks per second.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> DUEL_REQUEST_TIMEOUT = BUILDER.defineInRange("duelRequestTimeout", 30, 1, 600);
    public static final ForgeConfigSpec.ConfigValue<Boolean> DUEL_HALF_HP_MODE = BUILDER.define("duelHalfHpMode", true);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
