// Substituto do Minecraft (não é o real): o cliente, com o jogador e a fila de tarefas da thread do jogo.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** null até entrar num mundo. */
    public LocalPlayer player;

    private final Queue<Runnable> tarefas = new ConcurrentLinkedQueue<>();

    /** Põe a tarefa na fila da thread do jogo; nunca a roda aqui. */
    public void execute(Runnable tarefa) {
        tarefas.add(tarefa);
    }

    /** Um passo do laço do jogo: o host roda as tarefas da fila na sua thread e diz quantas rodou. */
    public int runQueuedTasks() {
        int rodadas = 0;
        for (Runnable tarefa; (tarefa = tarefas.poll()) != null; rodadas++) tarefa.run();
        return rodadas;
    }
}
