/*
 * Builds a Mod Menu settings screen with YetAnotherConfigLib on top of the shared
 * VillagerPLUS.CONFIG object. Each time Mod Menu asks for the screen, the factory takes the
 * current config and defines three tabs of options. It binds each editable option to one public
 * field through a getter and a setter lambda. The getter supplies the value shown when the screen
 * opens, and the setter writes the edited value back into that same object. The save callback then
 * calls salvar on it so the changes persist, and the finished screen returns to whichever screen
 * opened it.
 */
package build.villagerplus.client;

import build.villagerplus.VillagerPLUS;
import build.villagerplus.config.SimpleConfig;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Mod Menu calls getModConfigScreenFactory to get the builder for this mod's settings screen;
 * nothing is built until the player actually opens it.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The returned lambda runs once per opening. telaAnterior is the screen that was showing
        // before, and it is passed last to generateScreen so that closing the settings goes back
        // there.
        return telaAnterior -> {
            // The config reference is read when the screen is built, so every getter, setter and
            // the save callback below act on this one object. If VillagerPLUS.CONFIG were
            // reassigned while the screen is open, edits would land on the earlier object and
            // salvar would be called on that one.
            SimpleConfig config = VillagerPLUS.CONFIG;
            
            // Categories become tabs in the order they are added: Geral, Quality of Life, Beta.
            // The chain only produces a usable screen once build and generateScreen run at the
            // end.
            return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Mod Settings"))

                // ==========================================
                // ABA 1: VILLAGERS (Aldeões / Economia)
                // ==========================================
                .category(ConfigCategory.createBuilder()
                    .name(Component.literal("Geral"))
                    
                    .group(OptionGroup.createBuilder()
                        .name(Component.literal("Villager Settings"))
                        .description(OptionDescription.of(Component.literal("Manage all villager-related mechanics and economy adjustments.")))

                        // INFINITE STOCK
                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Infinite Stock"))
                            .description(OptionDescription.of(Component.literal("Activate infinite stock to buy infinitely.")))
                            .binding(true, () -> config.infiniteStock, novoValor -> {
                                // In each binding the first argument is the default that YACL's
                                // reset restores, here true. The second supplies the value shown
                                // when the screen opens, and this setter stores the edited value.
                                // YACL calls the setter when pending changes are applied, before
                                // the save callback runs, so the field and the saved file stay in
                                // step.
                                config.infiniteStock = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Passive Regeneration"))
                            .description(OptionDescription.of(Component.literal("Toggle this on or off if you don't want Villagers to regenerate.")))
                            
                            .binding(true, () -> config.villagerRegeneration, novoValor -> {
                                // villagerRegeneration defaults to true. The delay, interval and
                                // particle options that follow are stored independently, and
                                // nothing here disables or hides them when this toggle is off.
                                config.villagerRegeneration = novoValor;
                            })
                            
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        // OPÇÃO: DELAY DE INÍCIO
                        .option(Option.<Float>createBuilder()
                            .name(Component.literal("Regen Start Delay (Seconds)"))
                            .description(OptionDescription.of(Component.literal("How long a villager must go without taking damage before healing begins.")))
                            
                            .binding(5.0f, () -> config.villagerRegenDelaySeconds, novoValor -> {
                                // The slider limits the start delay to 1.0–30.0 seconds in 0.5
                                // steps, which gives (30 − 1) / 0.5 + 1 = 59 positions, with a
                                // default of 5.0. The value is stored as seconds in a float field.
                                config.villagerRegenDelaySeconds = novoValor;
                            })
                            
                            .controller(option -> FloatSliderControllerBuilder.create(option)
                                .range(1.0f, 30.0f)
                                .step(0.5f))
                            .build())

                        // OPÇÃO: INTERVALO DE CURA
                        .option(Option.<Float>createBuilder()
                            .name(Component.literal("Regen Speed (Seconds)"))
                            .description(OptionDescription.of(Component.literal("The interval between each heal point.")))
                            
                            .binding(1.0f, () -> config.villagerRegenIntervalSeconds, novoValor -> {
                                // The interval slider covers 0.1 to 10.0 seconds in 0.1 steps,
                                // giving 100 positions, with a default of 1.0. The field holds
                                // seconds, not ticks. Because 0.1 has no exact float form, a
                                // stored value such as 0.3 can differ slightly from the decimal
                                // shown.
                                config.villagerRegenIntervalSeconds = novoValor;
                            })
                            
                            .controller(option -> FloatSliderControllerBuilder.create(option)
                                .range(0.1f, 10.0f)
                                .step(0.1f))
                            .build())

                        // OPÇÃO: PARTÍCULAS
                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Show Regen Particles"))
                            .description(OptionDescription.of(Component.literal("Show the green happy particles when a villager heals. Disabling improves performance.")))
                            
                            .binding(true, () -> config.villagerRegenParticles, novoValor -> {
                                // Particles default to on. The flag lives in its own field,
                                // separate from villagerRegeneration, so it keeps its value when
                                // regeneration is switched off.
                                config.villagerRegenParticles = novoValor;
                            })
                            
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())
                        
                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("No Inflation Due to Vandalism"))
                            .description(OptionDescription.of(Component.literal("Prevents the price from going up by causing accidental damage to villagers.")))

                            .binding(true, () -> config.noInflationDueToVandalism, novoValor -> {
                                    // Defaults to true. Like every toggle on this screen it uses a
                                    // plain boolean controller with no link to any other option.
                                    config.noInflationDueToVandalism = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Zero Demand"))
                            .description(OptionDescription.of(Component.literal("Keeps the price stable, preventing price swings due to demand.")))

                            .binding(true, () -> config.zeroDemand, novoValor -> {
                                    // zeroDemand defaults to true and is the last option of the
                                    // only group in the Geral tab. The two build calls after it
                                    // close that group and then the category, so new villager
                                    // options belong before them.
                                    config.zeroDemand = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())
                        .build())
                    .build())

                // ==========================================
                // ABA 2: QUALIDADE DE VIDA (Mining / Madeira)
                // ==========================================
                .category(ConfigCategory.createBuilder()
                    .name(Component.literal("Quality of Life"))

                    // --- SEÇÃO 1: QUICK MINING (CHAIN MINING) ---
                    .group(OptionGroup.createBuilder()
                        .name(Component.literal("Mining Options"))
                        .description(OptionDescription.of(Component.literal("Configure mechanics related to faster mining operations.")))

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Enable Quick Mining"))
                            .description(OptionDescription.of(Component.literal("Toggle whether chain mining ores should be enabled.")))
                            .binding(false, () -> config.enableQuickMining, novoValor -> {
                                // The Quality of Life toggles default to false, unlike the
                                // villager toggles above, so resetting them turns these features
                                // off.
                                config.enableQuickMining = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Free Quick Mining"))
                            .description(OptionDescription.of(Component.literal("If enabled, mining ores in cascade will be completely free (won't require active tool states).")))
                            .binding(false, () -> config.freeQuickMining, novoValor -> {
                                // freeQuickMining is saved whatever enableQuickMining holds. The
                                // screen does not grey it out while chain mining is disabled.
                                config.freeQuickMining = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Disable Quick Mining Durability"))
                            .description(OptionDescription.of(Component.literal("If enabled, chain mining veins will not consume any pickaxe durability.")))
                            .binding(false, () -> config.disableQuickMiningDurability, novoValor -> {
                                // Kept in its own field, separate from freeQuickMining. Both
                                // booleans can be true at once, and each is read and written
                                // without regard to the other.
                                config.disableQuickMiningDurability = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Integer>createBuilder()
                            .name(Component.literal("Quick Mining Block Limit"))
                            .description(OptionDescription.of(Component.empty()
                                .append(Component.literal("Set the maximum number of blocks that can be broken at once when chain mining ores.\n\n"))
                                .append(Component.literal("⚠️ PERFORMANCE NOTE: ").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
                                .append(Component.literal("Higher values allow massive chains but might cause slight tick drops on giant veins.")))
                            )
                            .binding(32, () -> config.maxQuickMiningBlocks, novoValor -> {
                                // The block-limit slider runs from 1 to 256 in steps of 1, with a
                                // default of 32. The description is three appended Components, so
                                // only the middle performance note is shown in yellow bold and the
                                // surrounding text keeps the default style.
                                config.maxQuickMiningBlocks = novoValor;
                            })
                            .controller(option -> IntegerSliderControllerBuilder.create(option)
                                .range(1, 256)
                                .step(1))
                            .build())

                        .build())

                    // --- SEÇÃO 2: RAPID WOOD CUTTING (TREE CHOP) ---
                    .group(OptionGroup.createBuilder()
                        .name(Component.literal("Wood Cutting Options"))
                        .description(OptionDescription.of(Component.literal("Configure mechanics for sweeping timber and tree chopping.")))

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Enable Rapid Wood Cutting"))
                            .description(OptionDescription.of(Component.literal("Toggle whether chopping down entire trees at once should be enabled.")))
                            .binding(false, () -> config.enableRapidWoodCutting, novoValor -> {
                                // Defaults to false, matching the other enable toggles in this
                                // tab.
                                config.enableRapidWoodCutting = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Boolean>createBuilder()
                            .name(Component.literal("Free Rapid Wood Cutting"))
                            .description(OptionDescription.of(Component.literal("If enabled, chopping down trees in cascade will not use any tool durability at all.")))
                            .binding(false, () -> config.freeRapidWoodCutting, novoValor -> {
                                // Stored independently of enableRapidWoodCutting, so it can stay
                                // true while the feature itself is turned off.
                                config.freeRapidWoodCutting = novoValor;
                            })
                            .controller(option -> BooleanControllerBuilder.create(option))
                            .build())

                        .option(Option.<Integer>createBuilder()
                            .name(Component.literal("Rapid Wood Cutting Block Limit"))
                            .description(OptionDescription.of(Component.literal("Set the maximum number of log blocks that can be chopped down at once.")))
                            .binding(256, () -> config.maxRapidWoodCuttingBlocks, novoValor -> {
                                // The log-limit slider spans 1 to 512, moves in steps of 4 and
                                // defaults to 256. It is a separate field from the leaves limit
                                // that follows.
                                config.maxRapidWoodCuttingBlocks = novoValor;
                            })
                            .controller(option -> IntegerSliderControllerBuilder.create(option)
                                .range(1, 512)
                                .step(4))
                            .build())

                        .option(Option.<Integer>createBuilder()
                            .name(Component.literal("Leaves Volume Limit"))
                            .description(OptionDescription.of(Component.empty()
                                .append(Component.literal("The maximum number of leaf blocks broken in a single cascade. Increase for mega-trees.\n\n"))
                                .append(Component.literal("⚠️ PERFORMANCE NOTE: ").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
                                .append(Component.literal("Values above 1024 are extremely fast due to our new cascade logic, but giant chain reactions might cause minor micro-stutters on low-end servers.")))
                            )
                            .binding(1024, () -> config.rapidWoodCuttingVolumeLimit, novoValor -> {
                                // The leaves limit spans 100 to 2048 in steps of 50, with a
                                // default of 1024. As in the mining limit, the warning style
                                // applies only to the appended note, not to the first or last
                                // line.
                                config.rapidWoodCuttingVolumeLimit = novoValor;
                            })
                            .controller(option -> IntegerSliderControllerBuilder.create(option)
                                .range(100, 2048)
                                .step(50))
                            .build())

                        .build())

                    .build())
                
                    // ==========================================
                // ABA 3: BETA (Testes Diversos)
                // ==========================================
                .category(ConfigCategory.createBuilder()
                    .name(Component.literal("Beta"))

                    // =====================================================
                    // AVISO DA ÁREA EXPERIMENTAL
                    // =====================================================
                    .option(LabelOption.create(
                        Component.literal("Experimental Features Area").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
                    )
                    .option(LabelOption.create(
                        Component.literal("New experimental mechanics and test systems will be available here in future versions. Stay tuned!").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC))
                    )

                    // =====================================================
                    // O RESTO DAS SUAS OPÇÕES E CONTROLES DIRETO NA ABA BETA
                    // =====================================================
                    .group(OptionGroup.createBuilder()
                        .name(Component.literal("TEST")) // Título da sua configuração
                        .description(OptionDescription.of(Component.literal("TEST")))

                        .option(Option.<Float>createBuilder() 
                            .name(Component.literal("Trade Price Multiplier"))
                            .description(OptionDescription.of(Component.empty()
                                .append(Component.literal("Adjusts the final cost of all villager trades.\n\n"))
                                .append(Component.literal("0.5x = Half Price\n"))
                                .append(Component.literal("1.0x = Vanilla\n"))
                                .append(Component.literal("2.0x = Double Price")))
                            )
                            .binding(1.0f, () -> config.tradePriceMultiplier, novoValor -> {
                                // The multiplier slider spans 0.1 to 5.0 in 0.1 steps, with a
                                // default of 1.0. formatValue shows one decimal place plus an x,
                                // so 0.5f displays as "0.5x" and 2.0f as "2.0x". String.format
                                // uses the default locale, so the separator may appear as a comma.
                                // The save callback that follows calls salvar on the same config
                                // object after the setters have been applied.
                                config.tradePriceMultiplier = novoValor;
                            })
                            .controller(option -> FloatSliderControllerBuilder.create(option)
                                .range(0.1f, 5.0f) 
                                .step(0.1f)        
                                .formatValue(value -> Component.literal(
                                    String.format("%.1fx", value)))
                            )
                            .build())
                        .build())
                    .build())

                .save(config::salvar)
                .build()
                .generateScreen(telaAnterior);
        };
    }
}
