// Substituto do Minecraft (não é o real): só as cores e formatos que o mod usa.
package net.minecraft;

public enum ChatFormatting {
    GOLD, WHITE, AQUA, YELLOW, LIGHT_PURPLE, GRAY, BOLD, ITALIC
}
