// Substituto do Mod Menu (não é o real): o ponto de entrada "modmenu" de um mod.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** A fábrica da tela que o botão de configurações do mod abre. */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
