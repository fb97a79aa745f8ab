// Stand-in for Forge.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, java.util.function.Supplier<Runnable> toRun) {
        // Always assumes the client side.
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
