/*
 * Runs all SQL for the domain types over one JDBC connection, which lives in a shared instance
 * created on first use. Callers must load the driver with ucitajDrajver and open the connection
 * with otvoriKonekciju. Then they run any of the save or read methods, and finally commit or roll
 * back and close. Auto-commit is off, so every statement between opening and committing belongs to
 * one transaction. The read methods turn each result row into new domain objects. Both partner
 * reads share one joined query and one mapper for the common id and address.
 */
package baza;

import domen.Adresa;
import domen.FizickoLice;
import domen.Mesto;
import domen.OpstiDomenskiObjekat;
import domen.Otpremnica;
import domen.Partner;
import domen.PravnoLice;
import domen.Proizvod;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The one shared broker. It holds the connection of the running transaction; the URL, user and
 * password come from baza.properties.
 */
public class DatabaseBroker {

    /**
     * Null until otvoriKonekciju runs; every other instance method uses it directly, so calling
     * any of them first throws NullPointerException.
     */
    private Connection konekcija;
    private static DatabaseBroker objekat;

    public static DatabaseBroker vratiObjekat() {
        if (objekat == null) {
            objekat = new DatabaseBroker();
        }
        return objekat;
    }

    private DatabaseBroker() {
    }

    public void ucitajDrajver() throws ClassNotFoundException {
        Class.forName("org.mariadb.jdbc.Driver");
    }

    public void otvoriKonekciju() throws Exception {
        Properties podesavanja = new Properties();
        // baza.properties is read from the classpath root; if it is absent, the stream is null and
        // Properties.load throws NullPointerException.
        try (InputStream in = DatabaseBroker.class.getResourceAsStream("/baza.properties")) {
            podesavanja.load(in);
        }
        // The whole Properties object goes to the driver, so its user and password entries travel
        // with the URL taken from the url key.
        konekcija = DriverManager.getConnection(podesavanja.getProperty("url"), podesavanja);
        // With auto-commit off, nothing written lasts until commitTransakcije, and
        // rollbackTransakcije undoes every statement since the last commit.
        konekcija.setAutoCommit(false);
    }

    public void commitTransakcije() throws SQLException {
        konekcija.commit();
    }

    public void rollbackTransakcije() throws SQLException {
        konekcija.rollback();
    }

    public void zatvoriKonekciju() throws SQLException {
        konekcija.close();
    }

    /**
     * A refused insert, such as a ptt that is already stored, throws SQLException to the caller,
     * which then decides whether to roll back.
     */
    public void sacuvaj(Mesto m) throws SQLException {
        PreparedStatement ps = konekcija.prepareStatement("INSERT INTO mesto (ptt, naziv) VALUES (?, ?)");
        ps.setInt(1, m.getPtt());
        ps.setString(2, m.getNaziv());
        ps.executeUpdate();
    }

    public List<OpstiDomenskiObjekat> vratiMesta() throws SQLException {
        List<OpstiDomenskiObjekat> lista = new ArrayList<>();
        ResultSet rs = konekcija.createStatement().executeQuery("SELECT ptt, naziv FROM mesto");
        while (rs.next()) {
            Mesto m = new Mesto();
            m.setPtt(rs.getInt("ptt"));
            m.setNaziv(rs.getString("naziv"));
            lista.add(m);
        }
        return lista;
    }

    /**
     * Writes the shared partner row first and then the fizicko_lice row under the same partnerID.
     * Only the place's ptt is stored, not its name. Adresa and its Mesto must be set, or a
     * NullPointerException is thrown. If the second insert fails, the first stays pending until
     * the caller rolls back.
     */
    public void sacuvajFizickoLice(FizickoLice f) throws SQLException {
        PreparedStatement ps = konekcija.prepareStatement(
                "INSERT INTO partner (partnerID, nazivUlice, brojUlice, ptt) VALUES (?, ?, ?, ?)");
        ps.setInt(1, f.getPartnerID());
        ps.setString(2, f.getAdresa().getNazivUlice());
        ps.setString(3, f.getAdresa().getBrojUlice());
        ps.setInt(4, f.getAdresa().getMesto().getPtt());
        ps.executeUpdate();
        ps = konekcija.prepareStatement(
                "INSERT INTO fizicko_lice (partnerID, jmbg, ime, prezime, godRodj) VALUES (?, ?, ?, ?, ?)");
        ps.setInt(1, f.getPartnerID());
        ps.setString(2, f.getJmbg());
        ps.setString(3, f.getIme());
        ps.setString(4, f.getPrezime());
        ps.setInt(5, f.getGodRodj());
        ps.executeUpdate();
    }

    /**
     * Every row of the join becomes a new FizickoLice. The list is empty when no rows match.
     */
    public List<FizickoLice> vratiFizickaLica() throws SQLException {
        List<FizickoLice> lista = new ArrayList<>();
        ResultSet rs = vratiPartnere("fizicko_lice");
        while (rs.next()) {
            FizickoLice f = new FizickoLice();
            postaviPartnera(f, rs);
            f.setJmbg(rs.getString("jmbg"));
            f.setIme(rs.getString("ime"));
            f.setPrezime(rs.getString("prezime"));
            f.setGodRodj(rs.getInt("godRodj"));
            lista.add(f);
        }
        return lista;
    }

    public List<PravnoLice> vratiPravnaLica() throws SQLException {
        List<PravnoLice> lista = new ArrayList<>();
        ResultSet rs = vratiPartnere("pravno_lice");
        while (rs.next()) {
            PravnoLice p = new PravnoLice();
            postaviPartnera(p, rs);
            p.setPib(rs.getString("pib"));
            p.setNaziv(rs.getString("naziv"));
            lista.add(p);
        }
        return lista;
    }

    // tabela is one of the two partner tables, named by this class, never a value from outside
    private ResultSet vratiPartnere(String tabela) throws SQLException {
        // l.* brings partnerID and the subtype's own columns. The place name is aliased mesto
        // because pravno_lice has its own naziv column, which would otherwise clash. The inner
        // joins drop any row whose partner or ptt has no match.
        return konekcija.createStatement().executeQuery("SELECT l.*, nazivUlice, brojUlice, ptt, m.naziv AS mesto FROM "
                + tabela + " l JOIN partner USING (partnerID) JOIN mesto m USING (ptt)");
    }

    /**
     * Builds a new Mesto and Adresa for each row from the shared columns, taking the place name
     * from the mesto alias set in vratiPartnere.
     */
    private void postaviPartnera(Partner p, ResultSet rs) throws SQLException {
        Mesto m = new Mesto();
        m.setPtt(rs.getInt("ptt"));
        m.setNaziv(rs.getString("mesto"));
        Adresa a = new Adresa();
        a.setNazivUlice(rs.getString("nazivUlice"));
        a.setBrojUlice(rs.getString("brojUlice"));
        a.setMesto(m);
        p.setPartnerID(rs.getInt("partnerID"));
        p.setAdresa(a);
    }

    public List<Proizvod> vratiProizvode() throws SQLException {
        List<Proizvod> lista = new ArrayList<>();
        ResultSet rs = konekcija.createStatement().executeQuery("SELECT sifra, naziv, kolicinaNaStanju FROM proizvod");
        while (rs.next()) {
            Proizvod p = new Proizvod();
            p.setSifra(rs.getInt("sifra"));
            p.setNaziv(rs.getString("naziv"));
            p.setKolicinaNaStanju(rs.getInt("kolicinaNaStanju"));
            lista.add(p);
        }
        return lista;
    }

    /**
     * The next code is one above the highest stored code. On an empty table, MAX is null and
     * COALESCE turns it into 0, so the first note gets 1. With codes 4 and 9 stored, the new note
     * gets 10.
     */
    public void vratiSifruOtpremnice(Otpremnica o) throws SQLException {
        ResultSet rs = konekcija.createStatement().executeQuery("SELECT COALESCE(MAX(sifra), 0) + 1 FROM otpremnica");
        rs.next();
        o.setSifra(rs.getInt(1));
    }

    /**
     * Expects sifra to be set already, for example by vratiSifruOtpremnice. Partner and proizvod
     * must be non-null, since only their ids are stored.
     */
    public void sacuvajOtpremnicu(Otpremnica o) throws SQLException {
        PreparedStatement ps = konekcija.prepareStatement(
                "INSERT INTO otpremnica (sifra, partnerID, proizvod, kolicina) VALUES (?, ?, ?, ?)");
        ps.setInt(1, o.getSifra());
        ps.setInt(2, o.getPartner().getPartnerID());
        ps.setInt(3, o.getProizvod().getSifra());
        ps.setInt(4, o.getKolicina());
        ps.executeUpdate();
    }

    /**
     * Subtracts kolicina in the database instead of writing a value back, so the stock held in the
     * Proizvod object is neither read nor changed. A stock of 50 with kolicina 3 becomes 47.
     */
    public void azurirajProizvod(Otpremnica o) throws SQLException {
        PreparedStatement ps = konekcija.prepareStatement(
                "UPDATE proizvod SET kolicinaNaStanju = kolicinaNaStanju - ? WHERE sifra = ?");
        ps.setInt(1, o.getKolicina());
        ps.setInt(2, o.getProizvod().getSifra());
        ps.executeUpdate();
    }
}
