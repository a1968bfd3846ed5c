/*
 * Saves a Mesto through the broker inside OpstaSO's transaction. It has no precondition, and a
 * non-Mesto argument fails the cast, which triggers the rollback.
 */
package so.mesto;

import baza.DatabaseBroker;

import domen.Mesto;

import so.OpstaSO;

public class SacuvajMestoSO extends OpstaSO {

    @Override
    protected void proveriPreduslov(Object obj) throws Exception {
        //nemamo preduslova za ovu operaciju
        System.out.println("Nema preduslova za operaciju sacuvaj mesto");
    }

    @Override
    protected void izvrsiKonkretnuOperaciju(Object obj) throws Exception {
        DatabaseBroker.vratiObjekat().sacuvaj((Mesto) obj);
    }
}
