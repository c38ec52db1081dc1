// Stand-in for the game's SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * A class here, whereas the game's SoundInstance is an interface.
 */
public class SoundInstance {
    private final ResourceLocation location;
    private final float volume;

    public SoundInstance(ResourceLocation location, float volume) {
        this.location = location;
        this.volume = volume;
    }

    public ResourceLocation m_7904_() { return location; }

    public float m_7783_() { return volume; }
}
