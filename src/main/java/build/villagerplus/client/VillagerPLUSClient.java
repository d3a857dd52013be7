/*
 * On each join it may show a welcome chat message once per version, then checks Modrinth for a
 * different published version. firstPreviewOfThisVersion and saveViewedVersion share a properties
 * file in the Fabric config folder. The first compares the stored last_viewed_version with
 * VERSAO_ATUAL, and the second records VERSAO_ATUAL once the welcome has been sent. The update
 * check runs off the main thread and finds version_number in the raw response text by string
 * search. It posts a clickable notice back on the client thread only when that value differs.
 */
package build.villagerplus.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;

public class VillagerPLUSClient implements ClientModInitializer {

    // Variável centralizada: Versão atual
    private static final String VERSAO_ATUAL = "v2.2-build.1";

    // Variável centralizada: ID do projeto no Modrinth
    private static final String MODRINTH_PROJECT_ID = "villager-plus";

    // Arquivo de configurações definido como onclient (Dentro da pasta config do Minecraft)
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("villager_plus_client.properties").toFile();

    @Override
    public void onInitializeClient() {
        // JOIN fires on every connection to a world or server, so the welcome check and the update
        // request repeat on each join within one game session.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Returning here skips both the welcome message and the network request.
            if (client.player == null) return;

            // 1. Primeira Mensagem
            if (firstPreviewOfThisVersion()) {
                
                Component prefixo = Component.literal("[Villager Plus] ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD);
                Component textoMod = Component.literal("Mod successfully loaded! " + VERSAO_ATUAL + ". Thank you for downloading. Enjoy the new features!")
                        .withStyle(ChatFormatting.WHITE);

                Component linkChangelog = Component.literal(" [Changelog]")
                        .withStyle(style -> style
                                .withColor(ChatFormatting.AQUA)
                                .withUnderlined(true)
                                .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://mod-site.example/#changelog")))
                                .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to see what's new in the update!")))
                        );

                Component mensagemCompleta = Component.empty()
                        .append(prefixo)
                        .append(textoMod)
                        .append(linkChangelog);

                // The message is sent before the version is recorded. If saving fails, the welcome
                // shows again on the next join.
                client.player.sendSystemMessage(mensagemCompleta);

                // Atualiza o arquivo de configuração silenciosamente para não aparecer mais na sua próxima vez que abrir o mc!
                saveViewedVersion();
            }

            // 2. Verificador de Versão usando a variável
            CompletableFuture.runAsync(() -> {
                // runAsync moves request setup off the join callback's thread. Closing the
                // HttpClient at the end of this block waits for the pending exchange to finish.
                try (HttpClient httpClient = HttpClient.newHttpClient()) {
                    // uri montado com a variável dinâmica
                    HttpRequest request = HttpRequest.newBuilder()
                            .uri(URI.create("https://api.modrinth.com/v2/project/" + MODRINTH_PROJECT_ID + "/version"))
                            .build();

                    httpClient.sendAsync(request, HttpResponse.BodyHandlers.ofString())
                            .thenApply(HttpResponse::body)
                            .thenAccept(response -> {
                                // The key includes the colon and opening quote with no space
                                // between them, so only that exact spacing matches. indexOf takes
                                // the first occurrence, so the version read is whichever entry the
                                // response lists first.
                                String buscarChave = "\"version_number\":\"";
                                if (response.contains(buscarChave)) {
                                    // Example: for a body starting [{"version_number":"v2.3",...
                                    // the key is 18 characters long. inicio lands on the v, fim on
                                    // the quote after 3, and substring yields v2.3.
                                    int inicio = response.indexOf(buscarChave) + buscarChave.length();
                                    int fim = response.indexOf("\"", inicio);
                                    String versaoModrinth = response.substring(inicio, fim).replace("\"", "").trim();

                                    // Comparação usando a variável centralizada
                                    if (!versaoModrinth.equals(VERSAO_ATUAL)) {

                                        // This notice appears for any text difference, not only a
                                        // newer version, because equals compares the strings
                                        // exactly.
                                        Component msgUpdate = Component.literal("[Villager Plus] ").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                                                .append(Component.literal("A new update is available: ").withStyle(ChatFormatting.YELLOW))
                                                .append(Component.literal(versaoModrinth).withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD))
                                                .append(Component.literal("! ").withStyle(ChatFormatting.YELLOW))
                                                .append(Component.literal("[Click to Download]").withStyle(style -> style
                                                        .withColor(ChatFormatting.LIGHT_PURPLE)
                                                        .withUnderlined(true)
                                                        // URL construído dinamicamente
                                                        .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://modrinth.com/mod/" + MODRINTH_PROJECT_ID)))
                                                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Open Modrinth Page")))
                                                ));

                                        // thenAccept runs on an HttpClient executor thread, so the
                                        // chat message is handed to the game thread through
                                        // execute.
                                        client.execute(() -> {
                                            // O jogador pode ter saído do mundo antes da resposta chegar
                                            if (client.player != null) {
                                                client.player.sendSystemMessage(msgUpdate);
                                            }
                                        });
                                    }
                                }
                            });
                } catch (Exception e) {
                    // This catches only exceptions thrown while creating the client or request. A
                    // failed send completes the future exceptionally, and the thenAccept step then
                    // does not run.
                    e.printStackTrace();
                }
            });
        });
    }

    // ----------------------------------------------------------------------------
    // MÉTODOS AUXILIARES PARA CONTROLAR A PRIMEIRA MENSAGEM (LOCAL DO CLIENT)
    // ----------------------------------------------------------------------------

    private boolean firstPreviewOfThisVersion() {
        if (!CONFIG_FILE.exists()) {
            return true; // Arquivo não existe, é a primeira vez rodando (ou deletou o arquivo)
        }

        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(CONFIG_FILE)) {
            props.load(in);
            // A missing key yields the default, which differs from VERSAO_ATUAL, so a file without
            // this key also triggers the welcome.
            String ultimaVersaoLogada = props.getProperty("last_viewed_version", "");

            // Retorna true se a versão salva for diferente da atual! (Avisa na troca de versão)
            return !ultimaVersaoLogada.equals(VERSAO_ATUAL);

        } catch (IOException e) {
            e.printStackTrace();
            return true; // Em caso de erro de leitura, avisa por segurança
        }
    }

    private void saveViewedVersion() {
        Properties props = new Properties();
        props.setProperty("last_viewed_version", VERSAO_ATUAL); // Salva a versão atual usando a variável!

        // FileOutputStream replaces the whole file, so afterwards it holds only
        // last_viewed_version. The store header becomes a comment line at the top of the file.
        try (FileOutputStream out = new FileOutputStream(CONFIG_FILE)) {
            props.store(out, "Internal configuration of Villager Plus - Do not modify");
        } catch (IOException e) {
            // A failed write is only printed, which leaves the stored version unchanged.
            e.printStackTrace();
        }
    }
}
