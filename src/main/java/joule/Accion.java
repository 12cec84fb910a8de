/*
 * Routes each button's ActionEvent to the applet's matching handler by comparing the event source
 * with the applet's three buttons; a source that matches none is ignored.
 */
package joule;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Pasa el evento de cada botón al método del applet que lo atiende

public class Accion implements ActionListener {
    JouleApplet parent;//el applet con los botones

    public Accion(JouleApplet padre){
        parent=padre;
    }

    public void actionPerformed(ActionEvent e){
	Object fuente=e.getSource();
	if(fuente==parent.btnEmpieza) parent.btnEmpieza_actionPerformed(e);
	else if(fuente==parent.btnPausa) parent.btnPausa_actionPerformed(e);
	else if(fuente==parent.btnPaso) parent.btnPaso_actionPerformed(e);
    }
}
