// Stand-in for the mod loader's DistExecutor; the example or a test sets the side.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /**
     * A settable field here; in Forge it is the side the game runs on.
     */
    public static Dist side = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (side == dist) toRun.get().run();
    }
}
