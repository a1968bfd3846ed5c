/*
 * The client sets operacija and parametar, and the server answers with the same type carrying
 * rezultat and, on failure, izuzetak. Every field value must be Serializable, since the object
 * crosses Java object streams.
 */
package transfer;

import java.io.Serializable;

/**
 * One request or one reply between the client and the server.
 */
public class TransferObjekat implements Serializable {

    private int operacija;
    /**
     * Parameter and result are untyped, so each side casts according to the operation number; for
     * example, operation 2 answers with a List of Mesto.
     */
    private Object parametar;
    private Object rezultat;
    /**
     * Stays null on success; Primer and ServerTest check it to tell a refused save from a good
     * one.
     */
    private Exception izuzetak;

    public int getOperacija() {
        return operacija;
    }

    public void setOperacija(int operacija) {
        this.operacija = operacija;
    }

    public Object getParametar() {
        return parametar;
    }

    public void setParametar(Object parametar) {
        this.parametar = parametar;
    }

    public Object getRezultat() {
        return rezultat;
    }

    public void setRezultat(Object rezultat) {
        this.rezultat = rezultat;
    }

    public Exception getIzuzetak() {
        return izuzetak;
    }

    public void setIzuzetak(Exception izuzetak) {
        this.izuzetak = izuzetak;
    }
}
