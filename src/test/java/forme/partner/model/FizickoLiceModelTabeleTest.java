/*
 * Tests FizickoLiceModelTabele on a one-row list, first writing and reading cells, then adding and
 * removing rows, and finally building a model from a null list. Column 0 holds the partner id
 * parsed from text, column 5 the street name and column 7 the place.
 */
package forme.partner.model;

import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FizickoLiceModelTabeleTest {

    @Test
    void celijeIRedoviMenjajuListu() {
        Mesto m = new Mesto();
        m.setNaziv("Beograd");
        Adresa a = new Adresa();
        a.setMesto(m);
        FizickoLice f = new FizickoLice();
        f.setAdresa(a);
        // Wrapped in an ArrayList because a list made by List.of alone cannot be changed.
        List<FizickoLice> lica = new ArrayList<>(List.of(f));
        FizickoLiceModelTabele model = new FizickoLiceModelTabele(lica);

        // The text "7" is read back as the number 7, so column 0 parses what is written into it.
        model.setValueAt("7", 0, 0);
        model.setValueAt("Knez Mihailova", 0, 5);
        assertEquals(7, model.getValueAt(0, 0));
        assertEquals("Knez Mihailova", model.getValueAt(0, 5));
        assertEquals("Beograd", model.getValueAt(0, 7).toString());

        FizickoLice novo = new FizickoLice();
        model.dodajRed(novo);
        // Removing row 0 after the add leaves only the new person, so index 0 now refers to it.
        model.obrisiRed(0);
        assertSame(novo, model.vratiRed(0));
        assertEquals(List.of(novo), model.vratiSve());
        // A null list gives zero rows instead of throwing an exception.
        assertEquals(0, new FizickoLiceModelTabele(null).getRowCount());
    }
}
