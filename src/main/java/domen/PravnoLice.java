/*
 * A company partner adding a pib and a name. Its naziv column is why DatabaseBroker reads the
 * place name under the alias mesto.
 */
package domen;

public class PravnoLice extends Partner {

    private String pib;
    private String naziv;

    public String getPib() {
        return pib;
    }

    public void setPib(String pib) {
        this.pib = pib;
    }

    public String getNaziv() {
        return naziv;
    }

    public void setNaziv(String naziv) {
        this.naziv = naziv;
    }
}
