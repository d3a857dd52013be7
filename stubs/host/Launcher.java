// Faz o papel do host (Fabric Loader, o cliente do jogo e o Mod Menu), que não roda aqui: carrega o
// mod pelo fabric.mod.json, entra num mundo, abre a tela de configurações, muda opções e salva.
package host;

import java.io.InputStreamReader;
import java.io.Reader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public final class Launcher {

    public static void main(String[] args) throws Exception {
        JsonObject entradas;
        try (Reader leitor = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"))) {
            entradas = JsonParser.parseReader(leitor).getAsJsonObject().getAsJsonObject("entrypoints");
        }

        // 1. Os pontos de entrada, como o Fabric Loader: primeiro "main", depois "client"
        System.out.println("== 1. Loading the mod");
        for (var nome : entradas.getAsJsonArray("main")) ((ModInitializer) criar(nome.getAsString())).onInitialize();
        for (var nome : entradas.getAsJsonArray("client")) ((ClientModInitializer) criar(nome.getAsString())).onInitializeClient();

        // 2. Entra num mundo e roda a fila da thread do jogo por alguns segundos
        System.out.println("== 2. Joining a world");
        Minecraft cliente = new Minecraft();
        cliente.player = new LocalPlayer();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new ClientPacketListener(), new PacketSender(), cliente);
        for (long fim = System.nanoTime() + 3_000_000_000L; System.nanoTime() < fim; Thread.sleep(50)) cliente.runQueuedTasks();

        // 3. O botão de configurações do Mod Menu
        System.out.println("== 3. Mod Menu: opening the mod's settings");
        ModMenuApi modMenu = (ModMenuApi) criar(entradas.getAsJsonArray("modmenu").get(0).getAsString());
        YACLScreen tela = (YACLScreen) modMenu.getModConfigScreenFactory().create(new Screen());
        System.out.println(tela);

        // 4. Cada argumento "Nome da opção=valor", lido no tipo da opção; depois "Save Changes"
        System.out.println("== 4. Changing options and saving");
        for (String argumento : args) {
            String[] partes = argumento.split("=", 2);
            @SuppressWarnings("unchecked")
            Option<Object> opcao = (Option<Object>) tela.option(partes[0]);
            if (opcao == null || partes.length < 2) {
                System.out.println("No option named \"" + partes[0] + "\" (give it as \"Option name=value\")");
                continue;
            }
            Object atual = opcao.pendingValue();
            opcao.requestSet(atual instanceof Boolean ? Boolean.valueOf(partes[1])
                    : atual instanceof Integer ? (Object) Integer.valueOf(partes[1]) : Float.valueOf(partes[1]));
        }
        tela.saveChanges();
        System.out.println(tela);
    }

    private static Object criar(String classe) throws Exception {
        return Class.forName(classe).getDeclaredConstructor().newInstance();
    }
}
