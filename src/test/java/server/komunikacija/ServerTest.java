/*
 * Starts the real server inside the test JVM and drives it over sockets. The tests check that a
 * saved place appears in the list and that a taken ptt is refused with an exception in the reply.
 * They also check that an unknown operation gets an empty reply, that operation 3 ends its
 * connection, and that a parameter class outside the server's filter breaks the connection. Most
 * tests share the Komunikacija connection; the last two open their own socket.
 */
package server.komunikacija;

import domen.Mesto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import klijent.komunikacija.Komunikacija;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import transfer.TransferObjekat;

import static org.junit.jupiter.api.Assertions.*;

class ServerTest {

    @BeforeAll
    static void pokreniServer() throws Exception {
        // Server.main never returns, so it runs on a daemon thread, which does not keep the JVM
        // alive once the tests end.
        Thread server = new Thread(() -> {
            try {
                Server.main(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        server.setDaemon(true);
        server.start();
        // Retries Komunikacija.vratiObjekat while it throws IOException, up to 50 times at 100 ms
        // apart, about five seconds. After that, setup ends without error and the tests fail on
        // their own.
        for (int i = 0; i < 50; i++) {
            try {
                Komunikacija.vratiObjekat();
                return;
            } catch (IOException ex) {
                Thread.sleep(100);
            }
        }
    }

    private static TransferObjekat zahtev(int operacija, Object parametar) {
        TransferObjekat zahtev = new TransferObjekat();
        zahtev.setOperacija(operacija);
        zahtev.setParametar(parametar);
        return zahtev;
    }

    private static TransferObjekat posalji(int operacija, Object parametar) throws Exception {
        Komunikacija.vratiObjekat().posalji(zahtev(operacija, parametar));
        return Komunikacija.vratiObjekat().primi();
    }

    // Over its own connection, since operation 3 and a refused request end the thread behind it.
    private static TransferObjekat posaljiNovomVezom(Socket s, int operacija, Object parametar) throws Exception {
        // A one-second read timeout turns a server that neither answers nor closes into an
        // IOException instead of a hang.
        s.setSoTimeout(1000);
        new ObjectOutputStream(s.getOutputStream()).writeObject(zahtev(operacija, parametar));
        return (TransferObjekat) new ObjectInputStream(s.getInputStream()).readObject();
    }

    private static Mesto mesto(int ptt) {
        Mesto m = new Mesto();
        m.setPtt(ptt);
        m.setNaziv("Mesto " + ptt);
        return m;
    }

    @Test
    void sacuvanoMestoSeVidiUListi() throws Exception {
        // The random ptt starts at 100000, which avoids the seeded 11000 and is unlikely to repeat
        // a place left by an earlier run.
        Mesto m = mesto(ThreadLocalRandom.current().nextInt(100000, 1000000000));
        TransferObjekat odgovor = posalji(1, m);
        assertEquals("Mesto je sacuvano!", odgovor.getRezultat());
        assertNull(odgovor.getIzuzetak());
        List<?> mesta = (List<?>) posalji(2, null).getRezultat();
        // Matches both the ptt and the toString, which for Mesto is its name.
        assertTrue(mesta.stream().anyMatch(o -> ((Mesto) o).getPtt() == m.getPtt() && o.toString().equals(m.getNaziv())));
    }

    @Test
    void mestoSaZauzetimPttNijeSacuvano() throws Exception {
        // 11000 is already taken by the seeded place, so the save is refused and the reply carries
        // the exception.
        TransferObjekat odgovor = posalji(1, mesto(11000));
        assertEquals("Mesto nije uspesno sacuvano!", odgovor.getRezultat());
        assertNotNull(odgovor.getIzuzetak());
    }

    @Test
    void nepoznataOperacijaDajePrazanOdgovor() throws Exception {
        // 7 is an operation the server does not handle, and the reply comes back with neither a
        // result nor an exception.
        TransferObjekat odgovor = posalji(7, null);
        assertNull(odgovor.getRezultat());
        assertNull(odgovor.getIzuzetak());
    }

    @Test
    void operacija3OdgovaraIZavrsavaNit() throws Exception {
        try (Socket s = new Socket("127.0.0.1", 9090)) {
            // Operation 3 still gets an answer, but the next request on the same socket fails with
            // IOException.
            assertNotNull(posaljiNovomVezom(s, 3, null));
            assertThrows(IOException.class, () -> posaljiNovomVezom(s, 2, null));
        }
    }

    @Test
    void klasaVanFilteraSeOdbija() throws Exception {
        try (Socket s = new Socket("127.0.0.1", 9090)) {
            // A LocalDate parameter lies outside the server's class filter, so reading the reply
            // fails instead of returning one.
            assertThrows(IOException.class, () -> posaljiNovomVezom(s, 7, LocalDate.now()));
        }
    }
}
