/*
 * Callback base; subclasses override only the button handlers they need.
 */
package torvonor.iosdialog.widget;

public abstract class OneKeyAlarmInterface  {


   public void  onalarm(String question){

   }

   public void  oncancle(String question){

   }
}
