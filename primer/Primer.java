/*
 * Sends four requests over the one shared Komunikacija connection, in a fixed order: two saves
 * with operation 1, a list with operation 2, and operation 3 last.
 */
import domen.Mesto;

import klijent.komunikacija.Komunikacija;

import transfer.TransferObjekat;

/**
 * Client example: saves two places, lists them and ends with operation 3, printing each reply.
 */
public class Primer {

    public static void main(String[] args) throws Exception {
        posalji(1, novoMesto(21000, "Novi Sad"));
        posalji(1, novoMesto(18000, "Nis"));
        posalji(2, null);
        // Operation 3 goes last because the server thread behind a connection ends after answering
        // it, as ServerTest checks.
        posalji(3, null);
    }

    private static Mesto novoMesto(int ptt, String naziv) {
        Mesto m = new Mesto();
        m.setPtt(ptt);
        m.setNaziv(naziv);
        return m;
    }

    /**
     * Each send is paired with one receive on the same shared connection, so every reply matches
     * the request just written. The exception message is added to the output only when the reply
     * carries one.
     */
    private static void posalji(int operacija, Object parametar) throws Exception {
        TransferObjekat zahtev = new TransferObjekat();
        zahtev.setOperacija(operacija);
        zahtev.setParametar(parametar);
        Komunikacija.vratiObjekat().posalji(zahtev);
        TransferObjekat odgovor = Komunikacija.vratiObjekat().primi();
        System.out.println("O: " + operacija + " -> " + odgovor.getRezultat()
                + (odgovor.getIzuzetak() == null ? "" : " (" + odgovor.getIzuzetak().getMessage() + ")"));
    }
}
