/*
 * Mod entry point: the constructor registers the common config spec with Forge, then registers the
 * network channel's message types.
 */
package DA.daswordartonmine;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("daswordartonmine")
public class SaoMod {
    public SaoMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SaoConfig.SPEC);
        NetworkHandler.register();
    }
}
