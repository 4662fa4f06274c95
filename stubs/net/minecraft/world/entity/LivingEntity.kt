// Stands in for Minecraft's LivingEntity.
package net.minecraft.world.entity

open class LivingEntity
