/*
 * A product with a code, name and stock quantity. The stock here is only what was last read:
 * DatabaseBroker lowers the stored value directly, so a held object is stale until read again.
 */
package domen;

public class Proizvod implements OpstiDomenskiObjekat {

    private int sifra;
    private String naziv;
    private int kolicinaNaStanju;

    public int getSifra() {
        return sifra;
    }

    public void setSifra(int sifra) {
        this.sifra = sifra;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }

    public int getKolicinaNaStanju() {
        return kolicinaNaStanju;
    }

    public void setKolicinaNaStanju(int kolicinaNaStanju) {
        this.kolicinaNaStanju = kolicinaNaStanju;
    }
}
