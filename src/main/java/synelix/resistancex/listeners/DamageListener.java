/*
 * Replaces resistance damage reduction for living entities that carry the resistance effect. The
 * handler sums the base, armor and blocking modifiers, takes ten percent of that per level, adds a
 * steeper cut above level five, and caps the reduction at the whole sum. If absorption hearts
 * exist, it sets the absorption modifier to what remains after resistance and magic, up to the
 * hearts held.
 */
package synelix.resistancex.listeners;

import synelix.resistancex.ResistanceX;

import net.minecraft.server.v1_7_R4.EntityLiving;
import net.minecraft.server.v1_7_R4.MobEffectList;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftLivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {
    private ResistanceX plugin;

    /**
     * Must be called once for the handler to fire; it keeps the plugin and registers this listener
     * with the server's plugin manager.
     */
    public void registerEvents(ResistanceX plugin){
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof CraftLivingEntity) {
            EntityLiving receiver = ((CraftLivingEntity)event.getEntity()).getHandle();
            if (receiver.hasEffect(MobEffectList.RESISTANCE)) {
                // The amplifier starts at zero, so amplifier 0 is level 1.
                int receiverResistanceLevel = receiver.getEffect(MobEffectList.RESISTANCE).getAmplifier() + 1;
                float absorptionHearts = 0;
                if(receiver.hasEffect(MobEffectList.ABSORPTION))
                    absorptionHearts = receiver.getAbsorptionHearts();

                // At level ten or more no modifier is changed, so the event keeps its own values.
                if(receiverResistanceLevel >= 10)
                    return; //immunity

                double currentDamage = event.getDamage(EntityDamageEvent.DamageModifier.BASE);
                double armorInfo = event.getDamage(EntityDamageEvent.DamageModifier.ARMOR);
                double blocking = event.getDamage(EntityDamageEvent.DamageModifier.BLOCKING);

                if(ResistanceX.debug) {
                    System.out.println("--------------------------------");
                    System.out.println("currentDamage: " + currentDamage);
                    System.out.println("original armor: " + armorInfo);
                    System.out.println("original blocking: " + blocking);
                    double absorption,resistance,magic;
                    absorption = event.getDamage(EntityDamageEvent.DamageModifier.ABSORPTION);
                    resistance = event.getDamage(EntityDamageEvent.DamageModifier.RESISTANCE);
                    magic = event.getDamage(EntityDamageEvent.DamageModifier.MAGIC);
                    System.out.println("original absorption: " + absorption);
                    System.out.println("original resistance: " + resistance);
                    System.out.println("original magic: " + magic);
                }
                // The reduction is based on damage after armor and blocking; for example, base 10
                // with armor -4 and blocking 0 gives 6.
                double modifiedDamaged = (currentDamage + armorInfo + blocking);

                double resistedDamage = modifiedDamaged * (receiverResistanceLevel * 0.10) * -1;
                // Above five the extra share is (2*level-10) tenths, so level 6 cuts 0.6+0.2=0.8
                // of the sum and level 7 cuts 0.7+0.4=1.1, which the cap below brings down to 1.0.
                if(receiverResistanceLevel > 5) //extra resistance, becomes stronger
                    resistedDamage = resistedDamage + (modifiedDamaged * (receiverResistanceLevel - (10 - receiverResistanceLevel)) * 0.10) * -1;
                if(resistedDamage * -1 >= modifiedDamaged)
                    resistedDamage = modifiedDamaged * -1;

                if(ResistanceX.debug) {
                    System.out.println("reductionAmount:" + resistedDamage);
                    System.out.println("Health:" + receiver.getHealth());
                    System.out.println("Max Health:" + receiver.getMaxHealth());
                }

                // The magic modifier is added after the cap and is not scaled by this resistance.
                double damageIN = modifiedDamaged + resistedDamage + event.getDamage(EntityDamageEvent.DamageModifier.MAGIC);
                if(absorptionHearts > 0) //absorption hearts take what is left after resistance and magic
                {
                    double absorptionNegative = 0;
                    if(damageIN > 0)
                    {
                        // With 4.8 incoming and 3 hearts the result is -3; with 2 incoming it is
                        // -2.
                        if(damageIN > absorptionHearts)
                            absorptionNegative = -absorptionHearts;
                        else
                            absorptionNegative = -damageIN;
                    }
                    event.setDamage(EntityDamageEvent.DamageModifier.ABSORPTION, absorptionNegative);
                }
                // The event's own resistance value is replaced by the computed negative reduction.
                event.setDamage(EntityDamageEvent.DamageModifier.RESISTANCE, resistedDamage);
            }
        }
    }

}
