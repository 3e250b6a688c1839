// Stands in for the server's wrapper that hands plug-ins a living entity.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityLiving;

public class CraftLivingEntity {
    private final EntityLiving handle;

    public CraftLivingEntity(EntityLiving handle) {
        this.handle = handle;
    }

    public EntityLiving getHandle() {
        return handle;
    }
}
