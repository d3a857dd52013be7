// Substituto do Fabric Loader (não é o real): só a pasta de configurações.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCIA = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCIA;
    }

    /** config/ dentro da pasta do jogo, que é a pasta de trabalho (o jogo sem --gameDir). */
    public Path getConfigDir() {
        Path pasta = Path.of("config").toAbsolutePath();
        try {
            return Files.createDirectories(pasta);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
