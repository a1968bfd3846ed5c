/*
 * Defines the fixed frame for each system operation: load the driver, open a connection, check the
 * precondition, run the concrete step, then commit. Any exception rolls back and is rethrown, and
 * the connection is closed in every case.
 */
package so;

import baza.DatabaseBroker;

public abstract class OpstaSO {

    public final void izvrsiOperaciju(Object obj) throws Exception {
        try {
            DatabaseBroker.vratiObjekat().ucitajDrajver();
            DatabaseBroker.vratiObjekat().otvoriKonekciju();

            proveriPreduslov(obj);
            izvrsiKonkretnuOperaciju(obj);

            DatabaseBroker.vratiObjekat().commitTransakcije();
        } catch (Exception ex) {
            DatabaseBroker.vratiObjekat().rollbackTransakcije();
            throw ex;
        } finally {
            DatabaseBroker.vratiObjekat().zatvoriKonekciju();
        }
    }

    protected abstract void proveriPreduslov(Object obj) throws Exception;

    protected abstract void izvrsiKonkretnuOperaciju(Object obj) throws Exception;
}
