package joule;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

// Subclase de Canvas. Dibuja el experimento; el hilo llama a mover() para animarlo.

public class MiCanvas  extends  Canvas{
// El objeto mediante el que hace las peticiones de mensajes y grafico
    JouleApplet parent;        

    int wAncho;//ancho del área gráfica en pixeles
    int wAlto;//alto del área gráfica en pixeles

    int cAlto;//Alto de caracter en pixeles
    int cAncho;//Ancho de caracter en pixeles a escala
   
    int orgX;
    int orgY;
    int orgYPesa;

    double escala;//unidades píxel/cm (en y)
    double escTermo;
    double escCalorimetro;

    double mAgua=100;//masa en g
    double mPesa=50;//masa en kg
    double angulo=0;
    double temp=20;//temperatura en centigrados

    double yPesa;//altura de la pesa en cm
    double t=0;// tiempo 
    double dt=0.1;//paso de tiempo

    Image         imag;//necesarias
    Graphics      gBuffer;//para
    Dimension     dim;//repintado suave     
   
    public MiCanvas(JouleApplet  padre){
        parent=padre;//recoge parent para las peticiones al hilo
        this.setBackground(Color.white);
    }
  
    void origenEscalas(Graphics  g){	
//Metrica con el ancho de canvas
	wAncho= this.getSize().width;
	wAlto= this.getSize().height;
	cAlto=g.getFontMetrics().getHeight();
	cAncho=g.getFontMetrics().stringWidth("0");
// Para la regla (más peque)
     	escala=(wAncho/4-cAncho)/10;

	orgY=wAlto-cAlto;
	orgX=wAncho-5*cAncho;    
	orgYPesa=3*cAlto;//Arranca
	// Integer division gives whole pixels per cm over 110 cm. For example, wAlto 300 and cAlto 15
	// give (300-45)/110 = 2.
	escala=(wAlto-orgYPesa)/110;//píxeles por cm de la regla
	// Floating division: 50 °C fill the column, so 240 px give 4.8 px per degree.
	escTermo=(wAlto-4*cAlto)/50.0;
	// Floating division: 250 ml fill the height left, so wAlto 300 and cAlto 15 give 225/250 = 0.9.
	escCalorimetro=(wAlto-5*cAlto)/250.0;
       }

    void setNuevo( double  _mAgua,double _mPesa){
	mAgua=_mAgua;
	mPesa=_mPesa;
	// yPesa and temp are not reset here, so the repaint shows the old values until the next mover
	// call recomputes them from t = 0.
	t=0;
	  repaint();	}

    void mover(){
	// The weight falls at a constant speed of 0.25·√mPesa cm per unit of t. With 50 kg and dt 0.1
	// it drops about 0.18 cm per call.
	yPesa =0.25*Math.sqrt(mPesa)*t; 
	angulo=0.25*t;
	// Heat balance m·g·h = mAgua·c·ΔT with c = 4.186 J/(g·°C) and h converted from cm to m. For
	// example, 50 kg falling 100 cm into 100 g of water gives 50·9.8·100/(100·4.186·100) ≈ 1.17 °C
	// above 20.
	temp=20+mPesa*9.8*yPesa/(mAgua*4.186*100);
	// Past 100 cm the thread gets the same code 0 as Pause, and the Pause button shows it. This
	// call still advances t and repaints.
	if(yPesa>100 ){
		parent.hilo.putMsg(0);
		parent.btnPausa.setLabel("Continua");
		parent.bPausa=false;
	}
	t+=dt;
	repaint();
       }

    void sistema(Graphics  g){
    	calorimetro(g);//calorímetro y depósito
	regla(g);   //regla
    }

    void regla(Graphics  g){
	g.setColor(Color.yellow);

	int orgXRegla=6*cAncho;
	g.fillRect(orgXRegla-6*cAncho, orgYPesa-2*cAncho,6*cAncho,wAlto);
	g.setColor(Color.black);
	g.drawString("cm",orgXRegla-3*cAncho, wAlto-2);
	int yREGLA;//ordenada de la regla
	// Labels run from 0 to 100 every 10 cm, with minor ticks every 2 cm.
	for(int i=0;i<110;i+=10){
		yREGLA=orgYPesa+(int)(i*escala);
			g.drawLine(orgXRegla, yREGLA, orgXRegla-cAncho,  yREGLA);
			g.drawString(String.valueOf(i),orgXRegla-4*cAncho, yREGLA+cAlto/4);
		for(int j=2;j<10;j+=2){
			yREGLA=orgYPesa+(int)((i+j)*escala);
			g.drawLine(orgXRegla, yREGLA, orgXRegla-cAncho/2, yREGLA);
		}
	}

	int x1,y1,x2,y2;
	x1=orgXRegla+cAncho+3*cAlto/2;
	y1=cAncho+cAlto;

	g.setColor(Color.lightGray);
	g.fillOval(x1-cAlto, y1-cAlto,2*cAlto,2*cAlto);
	g.setColor(Color.black);
	g.drawOval(x1-cAlto, y1-cAlto,2*cAlto,2*cAlto);
	for(int i=0;i<8;i++){
		x2=x1+(int)(2*cAlto*Math.cos(angulo+i*Math.PI/4)/2);
		y2=y1-(int)(2*cAlto*Math.sin(angulo+i*Math.PI/4)/2);
		g.drawLine(x1,y1,x2,y2);
	}	
	// The weight's drawn height grows with its mass. For example, 50 kg with cAlto 15 gives 7 px.
	int alto=((int)(mPesa*cAlto/100));
	y1=orgYPesa+(int)(yPesa*escala);
//Cuerda y pesa
	g.drawLine(orgXRegla+cAncho+cAlto/2, cAncho+cAlto, orgXRegla+cAncho+cAlto/2,y1);
	g.setColor(Color.red);
	g.fillRect(orgXRegla+cAncho,y1,cAlto, alto);
	g.drawLine(orgXRegla,y1,orgXRegla+cAncho,y1);
//Calorímetro
	g.setColor(Color.black);

	x1=orgX-wAncho/4;
	alto=(int)(250*escCalorimetro);
	g.fillRect(x1,orgY-alto-cAlto,3,alto+cAlto);
	g.fillRect(x1,0,3,3*cAlto);
     	g.setColor(Color.lightGray);//eje de las paletas sup.
	g.fillOval(x1-3*cAlto/2,cAncho,3*cAlto,3*cAlto/2);
	g.setColor(Color.black);
	g.drawOval(x1-3*cAlto/2,cAncho,3*cAlto,3*cAlto/2);
	y1=cAncho+3*cAlto/4;//paletas sup
	for(int i=0;i<8;i++){
		x2=x1+(int)(1.5*cAlto*Math.cos(angulo+i*Math.PI/4));
		y2=y1-(int)(3*cAlto/4*Math.sin(angulo+i*Math.PI/4));
		g.drawLine(x1,y1,x2,y2);
	}
	g.fillRect(x1,0,3,y1);//eje al techo
	g.drawLine(x1,cAncho, orgXRegla+cAncho+3*cAlto/2,cAncho);//conecto a regla

//Dos a dos
       int nPaletas=(int)(250*escCalorimetro/(3*cAlto+cAncho));//unidades de 2 paletas 
	// Each pass draws one eight-spoke paddle, spaced 3·cAlto+cAncho apart upward from the bottom.
	// The loop starts at 1, so nPaletas-1 are drawn.
	for(int j=1;j<nPaletas;j++){
		y1=orgY-3*cAlto/2-(3*cAlto+cAncho)*(j-1)-cAncho;
		for(int i=0;i<8;i++){
			x2=x1+(int)(3*cAlto*Math.cos(angulo+i*Math.PI/4));
			y2=y1-(int)(1.5*cAlto*Math.sin(angulo+i*Math.PI/4));
			g.drawLine(x1,y1,x2,y2);
		}	
	}
	Font oldFont = getFont();
	Font fuente=new Font("Times", Font.BOLD, 16);
	g.setFont(fuente);
	String texto="altura(cm): ".concat(String.valueOf(
		 ((double)(Math.round(yPesa*10)))/10 ));
	alto = g.getFontMetrics().getHeight();
	g.drawString(texto,orgXRegla+cAncho+3*cAlto,2*alto);
	g.setFont(oldFont);
      }

    void calorimetro(Graphics  g){
         //Depósito
	g.setColor(Color.gray);
	int longitud=wAncho/2;
	int alto=(int)(250*escCalorimetro);

	g.fillRect(orgX-longitud,orgY,longitud,cAlto);//horizontal
        g.fillRect(orgX-cAlto,orgY-alto-cAlto,cAlto,alto+cAlto);//columna

        g.fillRect(orgX-longitud-cAncho,orgY-alto-2*cAlto,longitud+2*cAncho,cAlto);//cubierta
        g.fillRect(orgX-longitud,orgY-alto-cAlto,cAlto,alto+cAlto);//columna izquierda
		   
	// After the loop y1 holds the 250 mark, so "ml" is drawn just above the top of the scale.
	int y1=0;//inicializo por si no se usa

	g.setColor(Color.black);//Regla interna

//Ayuda:
//orgY(alineada con el fondo del depósito)
//orgX (alineada con el eje de la paleta) 

	for(int i=0;i<=250;i+=10){
			y1=orgY-(int)(i*escCalorimetro);
			g.drawLine(orgX, y1,orgX+cAncho/2, y1);
		if((i%50)==0){
			g.drawLine(orgX, y1,orgX+cAncho, y1);
			g.drawString(String.valueOf(i),orgX+cAncho,y1+ cAlto/4);				}
	}

	g.drawString("ml", orgX+2*cAncho, y1-cAlto);
	   
	   g.setColor(Color.cyan); //el agua
	   // The mass in grams is drawn against the ml scale one to one.
	   y1=orgY-(int)(mAgua*escCalorimetro);
	   g.fillRect(orgX-longitud+cAlto, y1, longitud-2*cAlto,orgY-y1);
	   termometro(g,orgX-longitud+7*cAncho,orgY-cAlto,temp);
	   String texto=
	     String.valueOf( (((double)(Math.round(temp*10)))/10)).concat("º");
	   g.setColor(Color.red);
	   y1=orgY-cAlto-(int)(temp*escTermo);
	   g.drawString(texto,orgX-longitud+2*cAncho+2,y1); 
    }

     void termometro( Graphics  g,int orgXtermo, int orgYtermo,double temp){
//Escala a 50ºC
  	int y1= orgYtermo-(int)(temp*escTermo);//altura del mercurio del termómetro
        g.setColor(this.getBackground());
	// Clears the whole column first so a lower reading leaves no red behind.
	g.fillRect(orgXtermo,0,cAncho,orgYtermo+cAncho);//borro todo el termómetro
	g.setColor(Color.red);

	g.fillRect(orgXtermo,y1,cAncho,orgYtermo-y1+cAncho);
	g.fillOval(orgXtermo-cAncho/2,orgYtermo+cAncho,2*cAncho,3*cAncho/2);

        g.setColor(Color.black);	
        g.drawRect(orgXtermo, 0,cAncho,orgYtermo+cAncho);
        g.drawOval(orgXtermo-cAncho/2,orgYtermo+cAncho,2*cAncho,3*cAncho/2);
        
	for (int i=0;i<=50;i+=10){
	   y1=orgYtermo-(int)(i*escTermo);
           g.drawLine(orgXtermo+cAncho/2,y1,orgXtermo+3*cAncho/2,y1);
           g.drawString( String.valueOf(i), orgXtermo+2*cAncho,y1+cAlto/4 );
	   // Stops at 50 so no minor ticks are drawn above the top mark.
	   if(i==50) break;//igual a la escala, finalizar aquí
	   for(int j=1;j<10;j++){
		y1=orgYtermo-(int)((i+j)*escTermo);
	        g.drawLine(orgXtermo+cAncho, y1, orgXtermo+cAncho/2, y1);
		if(j==5)g.drawLine(orgXtermo+cAncho, y1, orgXtermo+3*cAncho/2, y1);
	   }
	}
 }
   
    /**
     * Origins and scales are recomputed from the current size and font on every paint.
     */
    public void paint(Graphics  g){
	origenEscalas(g);	
        sistema(g);
    }

    /**
     * Overrides update so the screen is not cleared first. The frame is drawn off-screen and
     * copied in one step, and the buffer is rebuilt only on first use or after a resize. Scales
     * are not recomputed here; they keep the values from the last paint call.
     */
    public void update(Graphics g){
        Dimension d = getSize();	 
        if ( (gBuffer == null) || (d.width != dim.width ) ||(d.height != dim.height )){ 
            dim  = d;               // buffer inicial o redimensionado
            imag = createImage(d.width, d.height);
            gBuffer = imag.getGraphics();
        }
	gBuffer.setColor(getBackground() ); 
	gBuffer.fillRect(0, 0, d.width, d.height);
	sistema(gBuffer);
        g.drawImage(imag, 0, 0, null);
    }
}
