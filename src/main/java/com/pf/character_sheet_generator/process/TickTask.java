/*
 * Timer job that adds tickStep to the service's tick count and broadcasts the new value; with
 * tickStep 1, clients see 1, 2, 3 and so on.
 */
package com.pf.character_sheet_generator.process;

import android.util.Log;

import java.util.TimerTask;

class TickTask extends TimerTask {
	final RPG_CharacterGeneratorService service;
	
	TickTask(RPG_CharacterGeneratorService inService) {
		super(); 
    	service = inService;
	}

	@Override
	public void run() {
		Log.i("RPG_CharacterGeneratorService","Timer doing work." + service.tickCount );
		// Catching Throwable keeps an exception from ending the Timer thread, which would stop all
		// later ticks.
		try {
			service.tickCount = service.tickCount + service.tickStep;

            service.broadcast(service.tickCount);
            
           } catch (Throwable t) {
        	   Log.e("TimerTick", "Timer Tick Failed.", t);
        }
   }

}
