/*
 * Sustituto del anfitrión del applet (el plug-in de Java del navegador o el appletviewer, que ya
 * no existen en Java 17). No es parte del programa: hace lo que haría la etiqueta APPLET y nada
 * más. Crea el JouleApplet, le pasa WIDTH y HEIGHT por getParameter, llama a init() y start() y
 * lo muestra en una ventana. Se ejecuta con el lanzador de ficheros fuente del JDK sobre las
 * clases ya compiladas:
 *   java -cp target/classes stubs/AppletHost.java 600 450
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import joule.JouleApplet;

public class AppletHost {

    public static void main(String[] args){
	final String ancho= args.length>0 ? args[0] : "600";
	final String alto= args.length>1 ? args[1] : "450";
	JouleApplet applet=new JouleApplet();
	applet.setStub(new AppletStub(){
		public String getParameter(String nombre){
			if("WIDTH".equals(nombre)) return ancho;
			if("HEIGHT".equals(nombre)) return alto;
			return null;
		}
		public boolean isActive(){ return true; }
		// Document base, code base and applet context are null and appletResize is ignored here,
		// whereas a browser plug-in or appletviewer supplies the page's URLs and a context.
		public URL getDocumentBase(){ return null; }
		public URL getCodeBase(){ return null; }
		public AppletContext getAppletContext(){ return null; }
		public void appletResize(int w, int h){ }
	});

	Frame ventana=new Frame(applet.getAppletInfo());
	ventana.add(applet);
	applet.init();
	applet.start();
	ventana.addNotify();//para conocer los bordes de la ventana
	Insets bordes=ventana.getInsets();
	ventana.setSize(Integer.parseInt(ancho)+bordes.left+bordes.right,
		Integer.parseInt(alto)+bordes.top+bordes.bottom);
	ventana.addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){ System.exit(0); }
	});
	ventana.setVisible(true);
    }
}
