/*
 * Runs as an OpstaSO that has no precondition and reads every place through DatabaseBroker. The
 * result stays in a field so the caller can read it once the operation finishes.
 */
package so.mesto;

import baza.DatabaseBroker;

import domen.OpstiDomenskiObjekat;

import java.util.List;

import so.OpstaSO;

/**
 * Reads every stored Mesto. The caller takes them from getLista after the operation.
 */
public class VratiMestaSO extends OpstaSO {

    /**
     * Null until the operation runs. Each run replaces it with a fresh list, which is empty when
     * no places are stored.
     */
    private List<OpstiDomenskiObjekat> lista;

    @Override
    protected void proveriPreduslov(Object obj) throws Exception {
        //nemamo preduslova za ovu operaciju
    }

    @Override
    protected void izvrsiKonkretnuOperaciju(Object obj) throws Exception {
        lista = DatabaseBroker.vratiObjekat().vratiMesta();
    }

    public List<OpstiDomenskiObjekat> getLista() {
        return lista;
    }
}
