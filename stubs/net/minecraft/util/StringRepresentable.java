// Stands in for Minecraft's StringRepresentable, in Java so that Kotlin reads serializedName.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
