// Substituto do Minecraft (não é o real): uma tela, sem renderizador.
package net.minecraft.client.gui.screens;

public class Screen {
}
