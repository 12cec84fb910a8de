/*
 * Drives JouleApplet as a host would: nuevoApplet passes the tag's WIDTH and HEIGHT through an
 * AppletStub and calls init(), pulsa fires a button's own listeners, and the tests read canvas
 * fields that the Hilo thread changes. Since that thread runs the animation, espera polls with a
 * ten-second limit and pausa lets a frame already under way finish before values are read.
 */
package joule;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Test;

// Pruebas del applet tal como lo une un anfitrión: etiqueta APPLET, init() y los botones
public class JouleAppletTest {

// Crea el applet con WIDTH=600 y HEIGHT=450, como la etiqueta APPLET, y llama a init()
    static JouleApplet nuevoApplet(){
	JouleApplet applet=new JouleApplet();
	applet.setStub(new AppletStub(){
		public String getParameter(String nombre){
			if("WIDTH".equals(nombre)) return "600";
			if("HEIGHT".equals(nombre)) return "450";
			return null;
		}
		public boolean isActive(){ return true; }
		public URL getDocumentBase(){ return null; }
		public URL getCodeBase(){ return null; }
		public AppletContext getAppletContext(){ return null; }
		public void appletResize(int w, int h){ }
	});
	applet.init();
	return applet;
    }

// Pulsa el botón a través de sus oyentes, como lo haría AWT
    static void pulsa(Button boton){
	for(ActionListener oyente: boton.getActionListeners())
		oyente.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
    }

    static void espera(BooleanSupplier condicion) throws InterruptedException {
	// Fails the test if the condition stays false for ten seconds, checking every 10 ms.
	long limite=System.currentTimeMillis()+10000;
	while(!condicion.getAsBoolean()){
		assertTrue("tiempo agotado", System.currentTimeMillis()<limite);
		Thread.sleep(10);
	}
    }

// Pausa y espera a que el hilo termine el paso que tuviera en curso
    static void pausa(JouleApplet applet) throws InterruptedException {
	pulsa(applet.btnPausa);
	assertEquals("Continua", applet.btnPausa.getLabel());
	// Pausing only sets a message, so a mover() call already running still changes the canvas;
	// reading at once could race with it.
	Thread.sleep(200);
    }

    @Test
    public void arrancaConLosValoresDeLaEtiqueta(){
	JouleApplet applet=nuevoApplet();
	assertEquals(new Dimension(600,450), applet.getSize());
	assertEquals("100", applet.textAgua.getText());
	assertEquals("50.0", applet.textPesa.getText());
	assertTrue(applet.btnEmpieza.isEnabled());
	assertFalse(applet.btnPausa.isEnabled());
	assertFalse(applet.btnPaso.isEnabled());
	assertTrue(applet.hilo.isAlive());

	// Lays out the applet so the canvas has a real size before seVeAgua paints it into an image.
	applet.doLayout();
	assertTrue("no se ve el agua", seVeAgua(applet.canvas));
	// Un área de applet de 300 px de alto deja un canvas de unos 250 px
	applet.canvas.setSize(600,250);
	assertTrue("no se ve el agua en un canvas bajo", seVeAgua(applet.canvas));
    }

// Pinta el canvas en una imagen y busca el color del agua
    static boolean seVeAgua(MiCanvas canvas){
	BufferedImage imagen=new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
	canvas.paint(imagen.getGraphics());
	boolean agua=false;
	for(int x=0;x<imagen.getWidth();x++)
		for(int y=0;y<imagen.getHeight();y++)
			agua|= imagen.getRGB(x,y)==Color.cyan.getRGB();
	return agua;
    }

    @Test
    public void empiezaCalientaElAguaSegunLaCaida() throws InterruptedException {
	JouleApplet applet=nuevoApplet();
	MiCanvas canvas=applet.canvas;
	pulsa(applet.btnEmpieza);
	assertTrue(applet.btnPausa.isEnabled());
	assertTrue(applet.btnPaso.isEnabled());
	espera(() -> canvas.yPesa>1);
	pausa(applet);
	// Expected temp is 20 plus 50·9.8·yPesa/(100·4.186·100) with the field defaults 50.0 and 100;
	// for example yPesa=2 gives 20+980/41860 ≈ 20.0234.
	assertEquals(20+50*9.8*canvas.yPesa/(100*4.186*100), canvas.temp, 1e-9);
    }

    @Test
    public void laPesaSeParaPasados100cm() throws InterruptedException {
	JouleApplet applet=nuevoApplet();
	MiCanvas canvas=applet.canvas;
	applet.textAgua.setText("250");
	applet.textPesa.setText("10000");
	pulsa(applet.btnEmpieza);
	espera(() -> canvas.yPesa>100);
	// Two reads of t 200 ms apart must match, showing mover() no longer advances time while the
	// thread keeps looping; yPesa may pass 100 by at most 2.5.
	Thread.sleep(200);
	double t=canvas.t;
	Thread.sleep(200);
	assertEquals(t, canvas.t, 0);
	assertTrue(canvas.yPesa<=102.5);
    }

    @Test
    public void pausaContinuaYPaso() throws InterruptedException {
	JouleApplet applet=nuevoApplet();
	MiCanvas canvas=applet.canvas;
	pulsa(applet.btnEmpieza);
	espera(() -> canvas.t>0);
	pausa(applet);
	double t=canvas.t;
	// With the thread parked in wait(), t must not change.
	Thread.sleep(200);
	assertEquals(t, canvas.t, 0);

	pulsa(applet.btnPaso);
	espera(() -> canvas.t>t);
	Thread.sleep(200);
	// Paso must advance exactly one dt and keep the pause label, because Hilo sets msg 1 back to 0
	// after one frame.
	assertEquals(t+canvas.dt, canvas.t, 1e-9);
	assertEquals("Continua", applet.btnPausa.getLabel());

	pulsa(applet.btnPausa);
	// Continuing restores the padded label and the loop resumes, going at least two more steps.
	assertEquals("  Pausa  ", applet.btnPausa.getLabel());
	espera(() -> canvas.t>t+2*canvas.dt);
    }

    @Test
    public void validaDoubleSeleccionaLoQueNoEsNumero(){
	JouleApplet applet=nuevoApplet();
	// Calls the field's focus listeners directly, since the test has no real focus change.
	FocusEvent pierde=new FocusEvent(applet.textAgua, FocusEvent.FOCUS_LOST);
	applet.textAgua.setText("abc");
	for(FocusListener oyente: applet.textAgua.getFocusListeners()) oyente.focusLost(pierde);
	assertEquals("abc", applet.textAgua.getSelectedText());

	applet.textAgua.setText("250");
	applet.textAgua.select(0,0);
	for(FocusListener oyente: applet.textAgua.getFocusListeners()) oyente.focusLost(pierde);
	assertEquals("250", applet.textAgua.getText());
	assertEquals("", applet.textAgua.getSelectedText());
    }
}
