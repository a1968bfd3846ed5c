/*
 * Calls the shared Kontroler against a live database. Persons saved as a list must come back with
 * their address and place, and a list that fails must save none of its persons. The seeded company
 * must read back, and two delivery notes must get consecutive codes and lower the stock by their
 * sum. Random ids stop saved rows from clashing with rows left by earlier runs.
 */
package kontroler;

import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;
import domen.Otpremnica;
import domen.PravnoLice;
import domen.Proizvod;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

// Runs on the database of schema.sql, with its company and product.
class KontrolerTest {

    private final Kontroler kontroler = Kontroler.vratiObjekat();

    /**
     * Only the place's ptt is set. The expected name Beograd comes from the mesto row joined on
     * 11000 when the person is read back.
     */
    private static FizickoLice lice(int partnerID) {
        Mesto m = new Mesto();
        m.setPtt(11000);
        Adresa a = new Adresa();
        a.setNazivUlice("Njegoseva");
        a.setBrojUlice("5");
        a.setMesto(m);
        FizickoLice f = new FizickoLice();
        f.setPartnerID(partnerID);
        f.setGodRodj(1990);
        f.setAdresa(a);
        return f;
    }

    private boolean sacuvano(int partnerID) throws Exception {
        return kontroler.vratiFizickaLica().stream().anyMatch(f -> f.getPartnerID() == partnerID);
    }

    @Test
    void sacuvanaFizickaLicaSeVracajuSaAdresom() throws Exception {
        // A random id from 1000 upward; both id and id + 1 are saved, so neither may already
        // exist.
        int id = ThreadLocalRandom.current().nextInt(1000, 1000000000);
        kontroler.sacuvajFizickaLica(List.of(lice(id), lice(id + 1)));
        assertTrue(sacuvano(id + 1));
        FizickoLice f = kontroler.vratiFizickaLica().stream().filter(l -> l.getPartnerID() == id).findFirst().get();
        assertEquals(1990, f.getGodRodj());
        assertEquals("Njegoseva", f.getAdresa().getNazivUlice());
        assertEquals("Beograd", f.getAdresa().getMesto().getNaziv());
    }

    @Test
    void neuspelaListaNeCuvaNijednoLice() throws Exception {
        int id = ThreadLocalRandom.current().nextInt(1000, 1000000000);
        // Both persons share one id, so the second insert fails. The check below then requires the
        // first to be gone as well, meaning the list is saved as one transaction.
        assertThrows(Exception.class, () -> kontroler.sacuvajFizickaLica(List.of(lice(id), lice(id))));
        assertFalse(sacuvano(id));
    }

    @Test
    void vratiPravnaLica() throws Exception {
        // Takes the first company row, which the asserts expect to be the seeded one.
        PravnoLice p = kontroler.vratiPravnaLica().get(0);
        assertEquals("Gradnja doo", p.getNaziv());
        assertEquals("100000001", p.getPib());
        assertEquals("Beograd", p.getAdresa().getMesto().getNaziv());
    }

    @Test
    void otpremnicaDobijaSledecuSifruISmanjujeStanje() throws Exception {
        Proizvod proizvod = kontroler.vratiProizvode().get(0);
        assertEquals("Cement 25kg", proizvod.getNaziv());
        int[] sifre = new int[2];
        for (int i = 0; i < 2; i++) {
            Otpremnica o = new Otpremnica();
            o.setPartner(kontroler.vratiPravnaLica().get(0));
            o.setProizvod(proizvod);
            o.setKolicina(3);
            kontroler.sacuvajOtpremnicu(o);
            sifre[i] = o.getSifra();
        }
        // Each save takes the next code, so two saves in a row differ by one, for example 5 and 6.
        assertEquals(sifre[0] + 1, sifre[1]);
        // The held proizvod still has the stock read before the saves. Two notes of 3 must leave
        // the stored stock 6 lower; for example, 100 becomes 94.
        assertEquals(proizvod.getKolicinaNaStanju() - 6, kontroler.vratiProizvode().get(0).getKolicinaNaStanju());
    }
}
