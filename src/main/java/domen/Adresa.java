/*
 * Holds the street name, street number and Mesto of a partner's address. DatabaseBroker fills it
 * when reading partners, and when saving it stores only the Mesto's ptt.
 */
package domen;

public class Adresa implements OpstiDomenskiObjekat {

    private String nazivUlice;
    private String brojUlice;
    private Mesto mesto;

    public String getNazivUlice() {
        return nazivUlice;
    }

    public void setNazivUlice(String nazivUlice) {
        this.nazivUlice = nazivUlice;
    }

    public String getBrojUlice() {
        return brojUlice;
    }

    public void setBrojUlice(String brojUlice) {
        this.brojUlice = brojUlice;
    }

    public Mesto getMesto() {
        return mesto;
    }

    public void setMesto(Mesto mesto) {
        this.mesto = mesto;
    }
}
