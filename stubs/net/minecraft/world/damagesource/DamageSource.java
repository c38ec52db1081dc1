// Stand-in for the game's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity attacker;
    private final Entity direct;

    public DamageSource(String msgId, Entity attacker, Entity direct) {
        this.msgId = msgId;
        this.attacker = attacker;
        this.direct = direct;
    }

    public String m_19385_() { return msgId; }

    public Entity m_7639_() { return attacker; }

    public Entity m_7640_() { return direct; }
}
