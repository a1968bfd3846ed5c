/*
 * Serves one connected client on its own thread. It reads filtered request objects in a loop,
 * dispatches on the operation code to Kontroler, and writes back one TransferObjekat per request.
 * The loop ends when operation 3 arrives or when a read or write throws, after which the socket is
 * closed.
 */
package server.komunikacija;

import domen.Mesto;
import domen.OpstiDomenskiObjekat;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;

import kontroler.Kontroler;

import transfer.TransferObjekat;

public class NitKlijent extends Thread {

    /**
     * Deserialization accepts only classes in java.lang, java.util, domen and transfer. The
     * trailing !* rejects every other class.
     */
    private static final ObjectInputFilter FILTER_ZAHTEVA = ObjectInputFilter.Config.createFilter(
            "java.lang.*;java.util.*;domen.*;transfer.*;!*");

    private boolean kraj = false;
    private Socket soket;

    public NitKlijent(Socket soket) {
        this.soket = soket;
    }

    @Override
    public void run() {
        try {
            izvrsiOperacije();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            soket.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        System.out.println("Nit zavrsila sa radom!");
    }

    public void izvrsiOperacije() throws IOException, ClassNotFoundException {
        while (!kraj) {
            // A new stream is opened for each request to match the client, which writes each
            // object through a new ObjectOutputStream.
            ObjectInputStream input = new ObjectInputStream(soket.getInputStream());
            input.setObjectInputFilter(FILTER_ZAHTEVA);
            TransferObjekat toZahtev = (TransferObjekat) input.readObject();
            TransferObjekat toOdgovor = new TransferObjekat();

            try {
                // Code 1 saves a Mesto, 2 returns all places and 3 ends the loop. Any other code
                // leaves the response empty. A response is still sent for 3 before the loop exits.
                switch (toZahtev.getOperacija()) {
                    case 1: {
                        System.out.println("O: 1");
                        Mesto m = (Mesto) toZahtev.getParametar();
                        Kontroler.vratiObjekat().sacuvajMesto(m);
                        toOdgovor.setRezultat("Mesto je sacuvano!");
                        break;
                    }
                    case 2: {
                        System.out.println("O: 2");

                        List<OpstiDomenskiObjekat> lm = Kontroler.vratiObjekat().vratiMesta();
                        toOdgovor.setRezultat(lm);
                        break;
                    }
                    case 3:
                        kraj = true;
                        break;

                }
            } catch (Exception e) {
                // sve sto je bitno za prenos na klijenta stavimo u TransferObjekat
                // npr. izuzetak, rezultat ili db poruku
                toOdgovor.setIzuzetak(e);
                toOdgovor.setRezultat("Mesto nije uspesno sacuvano!");
            }

            posaljiOdgovor(toOdgovor);
        }

    }

    private void posaljiOdgovor(TransferObjekat toOdgovor) throws IOException {
        ObjectOutputStream output = new ObjectOutputStream(soket.getOutputStream());
        output.writeObject(toOdgovor);
    }

}
