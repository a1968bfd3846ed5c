/*
 * Serves as the server-side entry point for domain operations. Mesto operations are handed to
 * system-operation classes that manage their own connection and transaction. The other methods
 * drive the broker directly: they load the driver, open a connection, run the broker calls, then
 * commit and close.
 */
package kontroler;

import baza.DatabaseBroker;

import domen.FizickoLice;
import domen.Mesto;
import domen.OpstiDomenskiObjekat;
import domen.Otpremnica;
import domen.PravnoLice;
import domen.Proizvod;

import java.util.List;

import so.mesto.SacuvajMestoSO;
import so.mesto.VratiMestaSO;

public class Kontroler {

    /**
     * Fetched once, when the singleton is built, and reused by every direct broker call below.
     */
    private DatabaseBroker db = DatabaseBroker.vratiObjekat();
    private static Kontroler objekat;

    public static Kontroler vratiObjekat() {
        if (objekat == null) {
            objekat = new Kontroler();
        }
        return objekat;
    }

    private Kontroler() {
    }

    public void sacuvajMesto(Mesto m) throws Exception {
        SacuvajMestoSO soSacuvajMesto = new SacuvajMestoSO();
        soSacuvajMesto.izvrsiOperaciju(m);
    }

    public List<OpstiDomenskiObjekat> vratiMesta() throws Exception {
        VratiMestaSO soVratiMesta = new VratiMestaSO();
        soVratiMesta.izvrsiOperaciju(new Mesto());
        // getLista is read after izvrsiOperaciju returns, so it holds whatever the operation
        // stored during that run.
        return soVratiMesta.getLista();
    }

    public void sacuvajFizickaLica(List<FizickoLice> lica) throws Exception {
        try {
            db.ucitajDrajver();
            db.otvoriKonekciju();
            // All persons are saved between one open and one commit. If any save throws, the catch
            // rolls back instead of committing, closes the connection and rethrows the exception
            // to the caller.
            for (FizickoLice f : lica) {
                db.sacuvajFizickoLice(f);
                System.out.println("Sacuvan " + f);
            }
            db.commitTransakcije();
            db.zatvoriKonekciju();
        } catch (Exception ex) {
            ex.printStackTrace();
            db.rollbackTransakcije();
            db.zatvoriKonekciju();
            throw ex;
        }
    }

    public List<Proizvod> vratiProizvode() throws Exception {
        db.ucitajDrajver();
        db.otvoriKonekciju();
        // Reads follow the same open, commit and close sequence as writes. The commit comes before
        // the connection is closed.
        List<Proizvod> listaProizvoda = db.vratiProizvode();
        db.commitTransakcije();
        db.zatvoriKonekciju();
        return listaProizvoda;
    }

    public List<FizickoLice> vratiFizickaLica() throws Exception {
        db.ucitajDrajver();
        db.otvoriKonekciju();
        List<FizickoLice> listaFL = db.vratiFizickaLica();
        db.commitTransakcije();
        db.zatvoriKonekciju();
        return listaFL;
    }

    public List<PravnoLice> vratiPravnaLica() throws Exception {
        db.ucitajDrajver();
        db.otvoriKonekciju();
        List<PravnoLice> listaPL = db.vratiPravnaLica();
        db.commitTransakcije();
        db.zatvoriKonekciju();
        return listaPL;
    }

    public void sacuvajOtpremnicu(Otpremnica otpremnica) throws Exception {
        try {
            db.ucitajDrajver();
            db.otvoriKonekciju();

            // vratiSifruOtpremnice runs before the save and azurirajProizvod after it. All three
            // share one commit or one rollback.
            db.vratiSifruOtpremnice(otpremnica);
            db.sacuvajOtpremnicu(otpremnica);
            db.azurirajProizvod(otpremnica);

            db.commitTransakcije();
            db.zatvoriKonekciju();
        } catch (Exception ex) {
            ex.printStackTrace();
            db.rollbackTransakcije();
            db.zatvoriKonekciju();
            throw ex;
        }
    }

}
