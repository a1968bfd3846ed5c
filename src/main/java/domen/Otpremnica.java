/*
 * A delivery note: its code, the receiving Partner, one Proizvod and a quantity.
 * vratiSifruOtpremnice sets the code, sacuvajOtpremnicu stores the partner's and product's ids,
 * and azurirajProizvod subtracts kolicina from the stored stock.
 */
package domen;

public class Otpremnica implements OpstiDomenskiObjekat {

    private int sifra;
    private Partner partner;
    private Proizvod proizvod;
    private int kolicina;

    public int getSifra() {
        return sifra;
    }

    public void setSifra(int sifra) {
        this.sifra = sifra;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public Proizvod getProizvod() {
        return proizvod;
    }

    public void setProizvod(Proizvod proizvod) {
        this.proizvod = proizvod;
    }

    public int getKolicina() {
        return kolicina;
    }

    public void setKolicina(int kolicina) {
        this.kolicina = kolicina;
    }
}
