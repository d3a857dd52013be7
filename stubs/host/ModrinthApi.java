// Substituto da API do Modrinth (não é a real): um servidor HTTPS só em loopback, porta 443, que
// responde GET /v2/project/{id}/version com o arquivo {id}.json da pasta de dados, ou 404. O nome
// api.modrinth.com chega aqui por -Djdk.net.hosts.file, e o certificado vem de javax.net.ssl.keyStore.
package host;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class ModrinthApi {
    private static final Pattern CAMINHO = Pattern.compile("/v2/project/([^/]+)/version");

    /** Quantas respostas já deu, para quem espera por elas. */
    public static final AtomicInteger RESPOSTAS = new AtomicInteger();

    public static HttpsServer iniciar(Path dados) throws Exception {
        HttpsServer servidor = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        servidor.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        servidor.createContext("/v2/project/", troca -> {
            Matcher caminho = CAMINHO.matcher(troca.getRequestURI().getPath());
            Path arquivo = caminho.matches() ? dados.resolve(caminho.group(1) + ".json") : null;
            if (arquivo != null && Files.isRegularFile(arquivo)) {
                byte[] corpo = Files.readAllBytes(arquivo);
                troca.getResponseHeaders().set("Content-Type", "application/json");
                troca.sendResponseHeaders(200, corpo.length);
                troca.getResponseBody().write(corpo);
            } else {
                troca.sendResponseHeaders(404, -1);
            }
            troca.close();
            RESPOSTAS.incrementAndGet();
        });
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws Exception {
        iniciar(Path.of(args[0]));
        System.out.println("Modrinth API stand-in listening on https://api.modrinth.com (loopback:443), data: " + args[0]);
    }
}
