/*
 * A person partner that adds jmbg, first and last name, and birth year to the id and address from
 * Partner. DatabaseBroker writes these to the fizicko_lice row.
 */
package domen;

public class FizickoLice extends Partner {

    private String jmbg;
    private String ime;
    private String prezime;
    private int godRodj;

    public String getJmbg() {
        return jmbg;
    }

    public void setJmbg(String jmbg) {
        this.jmbg = jmbg;
    }

    public String getIme() {
        return ime;
    }

    public void setIme(String ime) {
        this.ime = ime;
    }

    public String getPrezime() {
        return prezime;
    }

    public void setPrezime(String prezime) {
        this.prezime = prezime;
    }

    public int getGodRodj() {
        return godRodj;
    }

    public void setGodRodj(int godRodj) {
        this.godRodj = godRodj;
    }

    /**
     * An unset part prints as the text null; for example, with only ime "Ana" set, this gives "Ana
     * null".
     */
    @Override
    public String toString() {
        return ime + " " + prezime;
    }
}
