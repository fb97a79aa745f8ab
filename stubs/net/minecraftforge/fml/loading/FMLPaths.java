// Stand-in for Forge: the game folder is the system property fml.gameDir, or run/.
package net.minecraftforge.fml.loading;

public enum FMLPaths {
    CONFIGDIR;

    public java.nio.file.Path get() { return java.nio.file.Path.of(System.getProperty("fml.gameDir", "run"), "config"); }
}
