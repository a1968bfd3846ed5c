/*
 * Common type of the domain objects; extending Serializable lets them travel inside
 * TransferObjekat.
 */
package domen;

import java.io.Serializable;

public interface OpstiDomenskiObjekat extends Serializable {
}
