// Stand-in for the mod loader's registries: only entity types.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<EntityType> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> {
        private final Map<V, ResourceLocation> keys = new HashMap<>();

        /**
         * Registers at any time, with no freeze or duplicate check, unlike Forge's registry.
         */
        public synchronized void register(ResourceLocation key, V value) { keys.put(value, key); }

        public synchronized ResourceLocation getKey(V value) { return keys.get(value); }
    }
}
