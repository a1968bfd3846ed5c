/*
 * Holds one client socket to port 9090 on the local machine. It is created lazily on the first
 * vratiObjekat call, and each posalji or primi call sends or receives one TransferObjekat.
 */
package klijent.komunikacija;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import transfer.TransferObjekat;

public class Komunikacija {

    private Socket soket;
    private static Komunikacija k;

    private Komunikacija() throws UnknownHostException, IOException {
        soket = new Socket("127.0.0.1", 9090);
    }

    public static Komunikacija vratiObjekat() throws UnknownHostException, IOException {
        if (k == null) {
            k = new Komunikacija();
        }

        return k;
    }

    public void posalji(TransferObjekat objekat) throws IOException {
        // Each message opens a new stream with its own header, so the peer must also open a new
        // input stream for every object it reads.
        ObjectOutputStream output = new ObjectOutputStream(soket.getOutputStream());
        output.writeObject(objekat);
    }

    public TransferObjekat primi() throws IOException, ClassNotFoundException {
        ObjectInputStream input = new ObjectInputStream(soket.getInputStream());
        return (TransferObjekat) input.readObject();
    }
}
