// Substituto do Minecraft (não é o real): o estilo de uma parte do texto; cada with... dá um novo.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Bold, italic and underlined are plain booleans here, so unset equals false, unlike Minecraft,
 * where null ones inherit from the parent style.
 */
public record Style(ChatFormatting color, boolean bold, boolean italic, boolean underlined,
                    ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, false, false, false, null, null);

    public Style withColor(ChatFormatting cor) {
        return new Style(cor, bold, italic, underlined, clickEvent, hoverEvent);
    }

    public Style withUnderlined(boolean sublinhado) {
        return new Style(color, bold, italic, sublinhado, clickEvent, hoverEvent);
    }

    public Style withClickEvent(ClickEvent clique) {
        return new Style(color, bold, italic, underlined, clique, hoverEvent);
    }

    public Style withHoverEvent(HoverEvent passar) {
        return new Style(color, bold, italic, underlined, clickEvent, passar);
    }

    Style applyFormat(ChatFormatting formato) {
        return switch (formato) {
            case BOLD -> new Style(color, true, italic, underlined, clickEvent, hoverEvent);
            case ITALIC -> new Style(color, bold, true, underlined, clickEvent, hoverEvent);
            default -> withColor(formato);
        };
    }
}
