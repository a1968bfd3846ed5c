/*
 * main never returns, because the accept loop has no exit, so it blocks its thread; ServerTest
 * therefore runs it on a daemon thread.
 */
package server.komunikacija;

import java.net.ServerSocket;

/**
 * Starts the server on port 9090 and hands each accepted client to a new NitKlijent.
 */
public class Server {

    public static void main(String[] args) throws Exception {
        ServerSocket serverSoket = new ServerSocket(9090);
        System.out.println("Server je pokrenut na portu 9090");
        while (true) {
            new NitKlijent(serverSoket.accept()).start();
        }
    }
}
