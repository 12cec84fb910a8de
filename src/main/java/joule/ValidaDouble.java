/*
 * Works only on TextFields, since focusLost casts the component; text that Double.valueOf rejects
 * is selected and given the focus back.
 */
package joule;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Comprueba que el campo que pierde el foco tiene un número real; si no, lo selecciona y lo
// recupera para que el usuario lo corrija

public class ValidaDouble extends FocusAdapter {

    public void focusLost(FocusEvent e){
	TextField campo=(TextField)e.getComponent();
	try{
		Double.valueOf(campo.getText());
	}catch(NumberFormatException ex){
		campo.selectAll();
		campo.requestFocus();
	}
    }
}
