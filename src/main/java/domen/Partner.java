/*
 * Holds the id and address shared by FizickoLice and PravnoLice. Both are written with a partner
 * row and read back through one common mapper in DatabaseBroker.
 */
package domen;

/**
 * The base of the two kinds of partner, a person and a company.
 */
public abstract class Partner implements OpstiDomenskiObjekat {

    private int partnerID;
    private Adresa adresa;

    public int getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(int partnerID) {
        this.partnerID = partnerID;
    }

    public Adresa getAdresa() {
        return adresa;
    }

    public void setAdresa(Adresa adresa) {
        this.adresa = adresa;
    }
}
