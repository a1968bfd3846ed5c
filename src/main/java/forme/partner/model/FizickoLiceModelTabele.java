/*
 * Adapts a list of FizickoLice to a Swing table with eight fixed columns: ID, JMBG, Ime, Prezime,
 * birth year, and three columns read through the person's Adresa (street name, street number,
 * Mesto). Reads and edits go straight to the wrapped list and the objects in it, so the caller's
 * list and the table share state. dodajRed and obrisiRed change that list and then fire a full
 * data-changed event so the view redraws.
 */
package forme.partner.model;

import domen.FizickoLice;
import domen.Mesto;

import java.util.List;

import javax.swing.table.AbstractTableModel;

public class FizickoLiceModelTabele extends AbstractTableModel {

    /**
     * The list passed to the constructor, held by reference. It may be null, which getRowCount
     * reports as zero rows.
     */
    private List<FizickoLice> fl;

    public FizickoLiceModelTabele(List<FizickoLice> l) {
        fl = l;

    }

    @Override
    public int getRowCount() {
        if (fl != null) {
            return fl.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getColumnCount() {
        // Must match the eight cases in getValueAt, getColumnName and setValueAt. An index past 7
        // gets the text "Greska!" from the two getters and is ignored by setValueAt.
        return 8;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        FizickoLice f = fl.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return f.getPartnerID();
            case 1:
                return f.getJmbg();
            case 2:
                return f.getIme();
            case 3:
                return f.getPrezime();
            case 4:
                return f.getGodRodj();
            case 5:
                // Columns 5 to 7 go through getAdresa(), so each row needs a non-null Adresa for
                // these columns to render.
                return f.getAdresa().getNazivUlice();
            case 6:
                return f.getAdresa().getBrojUlice();
            case 7:
                return f.getAdresa().getMesto();
            default:
                return "Greska!";
        }

    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "PartnerID";
            case 1:
                return "JMBG";
            case 2:
                return "Ime";
            case 3:
                return "Prezime";
            case 4:
                return "GodRodj";
            case 5:
                return "Ulica";
            case 6:
                return "Broj";
            case 7:
                return "Mesto";
            default:
                return "Greska!";
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    public void dodajRed(FizickoLice f) {
        fl.add(f);
        fireTableDataChanged();
    }

    public void obrisiRed(int red) {
        fl.remove(red);
        fireTableDataChanged();

    }

    public FizickoLice vratiRed(int red) {
        return fl.get(red);
    }

    public List<FizickoLice> vratiSve() {
        return fl;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Edited values arrive as strings, except in column 7, which is cast to Mesto. Columns 0
        // and 4 go through Integer.parseInt, so text such as "abc" throws NumberFormatException
        // and leaves the object unchanged.
        FizickoLice f = fl.get(rowIndex);
        switch (columnIndex) {
            case 0:
                f.setPartnerID(Integer.parseInt((String) aValue));
                break;
            case 1:
                f.setJmbg((String) aValue);
                break;
            case 2:
                f.setIme((String) aValue);
                break;
            case 3:
                f.setPrezime((String) aValue);
                break;
            case 4:
                f.setGodRodj(Integer.parseInt((String) aValue));
                break;
            case 5:
                f.getAdresa().setNazivUlice((String) aValue);
                break;
            case 6:
                f.getAdresa().setBrojUlice((String) aValue);
                break;
            case 7:
                f.getAdresa().setMesto((Mesto) aValue);
                break;
        }
    }
}
